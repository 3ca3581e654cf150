/*
 * Shows the owner page: an app version label, three rows that open in-app pages through
 * JumpManager, and a joke panel. Jokes come from DataConfig.mSmileData, a static list used as a
 * queue. refreshJoke pops its head through showNextJoke while it has items, and requests a new
 * batch over HTTP only once it is empty; replaceSmileData then refills the list and shows its
 * first entry. The refresh icon spins from the start of a request until the success or failure
 * callback clears the animation. onViewCreated must bind refreshIcon and jokeText before its first
 * refreshJoke call, because both paths use those views.
 */
package com.aldenex.inner.own;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.arouterconfig.ARouterUtil;
import com.base.common.arch.http.HttpRequestManager;
import com.base.common.arch.http.callback.ACallback;
import com.base.common.arch.http.request.GetRequest;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.presenter.manager.JumpManager;
import com.ralrobex.cleanmodule.presenter.utils.PackageUtils;
import com.ralrobex.model.DataConfig;
import com.alpha.core.base.ResponseResult;
import com.ralrobex.model.SmileData;

import java.util.List;

public class OwnerFragment extends Fragment {

    /**
     * Parsed once per class; the request uses suffix as the GET path and baseUrl as its base.
     */
    private static final Constant.UrlPair jokeUrl = Constant.UrlPair.parse("http://micro.jokes.example/wnl-center/home/getJoke");
    private ImageView refreshIcon;
    private TextView jokeText;

    private LinearLayout happyEverydayContainer;



    /**
     * No Bundle is set, so the fragment takes nothing from its creator.
     */
    public static OwnerFragment newInstance() {
        OwnerFragment fragment = new OwnerFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_owner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView versionTextView = (TextView) view.findViewById(R.id.tv_app_version);
        // Prefixes whatever PackageUtils.getAppVersion returns with a lowercase v, so 1.2.0 shows
        // as v1.2.0.
        versionTextView.setText("v" + PackageUtils.getAppVersion(getContext()));
        // Both legal rows open the same routed web page with a Params holding a URL from Constant
        // and a title; the about row sets only a title and routes to a different page.
        view.findViewById(R.id.ll_owner_user_protocol_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Params params = new Params();
                params.setUrl(Constant.USER_PROTOCOL);
                params.setTitle("用户协议");
                JumpManager.openActivity(getActivity(), ARouterUtil.getClassByPath("/clean/page/WebActivity"), params);
            }
        });

        view.findViewById(R.id.ll_owner_private_policy_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Params params = new Params();
                params.setUrl(Constant.PRIVATE_POLICY);
                params.setTitle("隐私政策");
                JumpManager.openActivity(getActivity(), ARouterUtil.getClassByPath("/clean/page/WebActivity"), params);
            }
        });

        view.findViewById(R.id.ll_about_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Params params = new Params();
                params.setTitle("关于");
                JumpManager.openActivity(getActivity(), ARouterUtil.getClassByPath("/clean/page/AboutUsActivity"), params);
            }
        });
        this.refreshIcon = (ImageView) view.findViewById(R.id.iv_owner_daily_joke_refresh);
        this.happyEverydayContainer = (LinearLayout) view.findViewById(R.id.ll_happy_everyday);
        // INVISIBLE rather than GONE keeps the container's space in the layout; with the default
        // of false the panel stays hidden unless a subclass overrides showSmileEveryday.
        this.happyEverydayContainer.setVisibility(showSmileEveryday() ? View.VISIBLE : View.INVISIBLE);
        this.refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshJoke();
            }
        });
        this.jokeText = (TextView) view.findViewById(R.id.tv_owner_daily_joke);
        // Runs last so that refreshIcon and jokeText are both bound; an empty list at this point
        // starts a request each time the view is created.
        refreshJoke();
    }


    private void refreshJoke() {
        // Only an empty shared list triggers a fetch. With five jokes in one response, the first
        // shows on arrival, the next four taps show the rest, and the fifth tap fetches again.
        boolean canShowUseRemoteJokeData = DataConfig.mSmileData.size() <= 0;

        if (canShowUseRemoteJokeData) {
            // The animation is loaded per request and given a linear interpolator so the icon
            // spins at an even speed.
            Animation rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.joke_refresh_rotation_animation);
            rotationAnimation.setInterpolator(new LinearInterpolator());
            this.refreshIcon.startAnimation(rotationAnimation);
            HttpRequestManager.GET(jokeUrl.suffix)
                    .baseUrl(jokeUrl.baseUrl)
                    .setHttpCache(false)
                    .request(new ACallback<ResponseResult<List<SmileData>>>() {

                        @Override
                        public void onPreSuccess(ResponseResult<List<SmileData>> listResponseResult) {
                        }

                        @Override
                        public void onSuccess(ResponseResult<List<SmileData>> listResponseResult) {
                            // Only code 1000 with a non-empty list replaces the cache; any other
                            // result leaves the list empty and the text unchanged, so the next tap
                            // requests again.
                            if (listResponseResult.getCode() == 1000) {
                                if (listResponseResult.getData() != null && listResponseResult.getData().size() > 0) {
                                    replaceSmileData(listResponseResult.getData());
                                }
                            }

                            // The spin stops whether or not new data was accepted.
                            if (OwnerFragment.this.refreshIcon != null) {
                                OwnerFragment.this.refreshIcon.clearAnimation();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            if (OwnerFragment.this.refreshIcon != null) {
                                OwnerFragment.this.refreshIcon.clearAnimation();
                            }
                        }
                    });

            // Returns before showNextJoke because the list is still empty; the joke appears later,
            // from replaceSmileData in the callback.
            return;
        }

        showNextJoke();
        if (this.refreshIcon != null) {
            this.refreshIcon.clearAnimation();
        }
    }


    private void showNextJoke() {
        if (DataConfig.mSmileData.size() > 0) {
            // remove(0) consumes the joke, so each one is shown once until the list is refilled; a
            // null entry is still removed but leaves the previous text.
            SmileData nextData = DataConfig.mSmileData.remove(0);
            if (nextData != null) {
                this.jokeText.setText(nextData.getContent());
            }
        }
    }


    /**
     * Protected hook, read once in onViewCreated to set the joke panel's visibility.
     */
    protected boolean showSmileEveryday() {
        return false;
    }

    /**
     * Clears before adding so the new batch fully replaces whatever remained, then shows its first
     * item at once.
     */
    private void replaceSmileData(List<SmileData> newData) {
        if (newData != null && newData.size() > 0) {
            DataConfig.mSmileData.clear();
            DataConfig.mSmileData.addAll(newData);
            showNextJoke();
        }
    }

}
