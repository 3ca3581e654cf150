/*
 * Shows a dialog with a file path and how much smaller that file is than a second file. The caller
 * passes both paths through setFilePath before the dialog resumes. The paths are written to the
 * saved-instance bundle and restored from it, so they survive recreation. onResume reads both file
 * lengths and shows their difference. Pressing the complete button dismisses the dialog and
 * reports true to the shared CompressTips.DismissListener.
 */
package com.ralrobex.cleanmodule.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alpha.core.base.BaseDialogFragment;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.presenter.utils.FileUtils;

import java.io.File;

public class CompressFinishTips extends BaseDialogFragment implements View.OnClickListener {

    private Button completeButton;

    private TextView filePathLabel;
    private TextView sizeLabel;

    private TextView filePathText;
    private TextView sizeText;


    private CompressTips.DismissListener dismissListener;

    private static final String KEY_ORIGINAL_FILE_PATH = "original_file_path";
    private static final String KEY_FILE_PATH = "file_path";

    private String originalFilePath;
    private String filePath;

    @Override
    public int getLayoutResource() {
        return R.layout.compress_tips_finish;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation the saved values replace the fields, and a field keeps its current value
        // as the default when its key is absent.
        if (savedInstanceState != null) {
            originalFilePath = savedInstanceState.getString(KEY_ORIGINAL_FILE_PATH, originalFilePath);
            filePath = savedInstanceState.getString(KEY_FILE_PATH, filePath);
        }

        transParams();

        // Back presses and outside touches cannot close this dialog, so the complete button is the
        // way the user leaves it.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        initView(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ORIGINAL_FILE_PATH, originalFilePath);
        outState.putString(KEY_FILE_PATH, filePath);
    }

    private void initView(View view) {
        completeButton = (Button)view.findViewById(R.id.complete);
        completeButton.setOnClickListener(this);

        filePathLabel = (TextView)view.findViewById(R.id.file_path_left);
        filePathText = (TextView)view.findViewById(R.id.file_path);

        sizeLabel = (TextView)view.findViewById(R.id.compressd_size_left);
        sizeText = (TextView)view.findViewById(R.id.compressd_size);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // If setFilePath was never called, new File(null) throws NullPointerException, which
            // the catch below swallows, leaving both texts unset.
            File originalFile = new File(originalFilePath);
            File compressFinishFile = new File(filePath);
            filePathText.setText(filePath);

            // If either file is missing, the size text keeps whatever the layout gave it.
            if (originalFile.exists() && compressFinishFile.exists()) {
                long originalSize = originalFile.length();
                long compressFinishSize = compressFinishFile.length();

                // For example, an original of 5,000,000 bytes and a result of 3,000,000 bytes pass
                // 2,000,000 to the formatter.
                String sizeTextString = FileUtils.formatFileSizeToString(originalSize - compressFinishSize);
                sizeText.setText(sizeTextString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        if (view == completeButton) {
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the state was saved; the listener is told after dismissal, always with true.
            dismissAllowingStateLoss();

            if (dismissListener != null) {
                dismissListener.onDismiss(true);
            }

        }
    }

    public void setDismissListener(CompressTips.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setFilePath(String originalPath, String path) {
        originalFilePath = originalPath;
        filePath = path;
    }
}
