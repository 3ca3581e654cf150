package com.tordador.collect.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tordador.collect.bean.ClipDataBean;
import com.tordador.collect.repo.ClipDataRepo;
import com.tordador.collect.repo.ClipLocalDataRepo;

import java.util.List;

/**
 * <p>Description: 监听剪切板并存库。消息：0 注册 replyTo（回复 0 带全部记录），2 删除 obj 中的记录，
 * -1 注销；新记录以 1 推送给已注册的一方。库操作都在工作线程中进行。
 */
public class ClipDataListenerService extends Service
        implements Handler.Callback, ClipboardManager.OnPrimaryClipChangedListener {

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this));
    private volatile Messenger client;
    private HandlerThread workThread;
    private Handler workHandler;
    private ClipDataRepo repo;
    private ClipboardManager clipboard;

    @Override
    public void onCreate() {
        super.onCreate();
        repo = new ClipLocalDataRepo(this);
        workThread = new HandlerThread("ClipData");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        clipboard.removePrimaryClipChangedListener(this);
        workThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                final Messenger replyTo = msg.replyTo;
                client = replyTo;
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        send(replyTo, 0, repo.queryAllClipData());
                    }
                });
                return true;
            case 2:
                final List<ClipDataBean> deleteList = (List<ClipDataBean>) msg.obj;
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        repo.deleteClipData(deleteList.toArray(new ClipDataBean[0]));
                    }
                });
                return true;
            case -1:
                client = null;
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0
                || TextUtils.isEmpty(clipData.getItemAt(0).getText())) {
            return;
        }
        final String text = clipData.getItemAt(0).getText().toString();
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                if (repo.isDataExisted(text) == null) {
                    ClipDataBean bean = new ClipDataBean(text);
                    repo.insertClipData(bean);
                    send(client, 1, bean);
                }
            }
        });
    }

    private static void send(Messenger to, int what, Object obj) {
        if (to == null) {
            return;
        }
        try {
            to.send(Message.obtain(null, what, obj));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
