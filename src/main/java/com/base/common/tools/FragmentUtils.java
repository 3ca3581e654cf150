/*
 * Wraps support-library fragment transactions behind a Builder. Each static helper fills a Builder
 * with the manager, container id, fragment, tag and action, then calls commit. commit builds one
 * transaction, applies the optional animations, transition and back-stack entry, and commits
 * allowing state loss. Exceptions from the commit and from popBackStack are swallowed. A replace
 * with no container, or a remove with a blank tag, throws IllegalArgumentException before anything
 * is committed.
 */
package com.base.common.tools;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

/**
 * Fragment管理工具类
 */
public class FragmentUtils {

    private FragmentUtils() {
        throw new AssertionError("This class can not be instantiated!");
    }

    /**
     * 添加fragment
     */
    public static void add(FragmentManager manager, int parentId, Fragment fragment, String
            tag) {
        // Uses SHOW rather than ADD, so the fragment is added and also explicitly shown; no
        // back-stack entry is made.
        new Builder()
                .manager(manager)
                .parentId(parentId)
                .fragment(fragment)
                .tag(tag)
                .action(Action.SHOW)
                .commit();
    }

    /**
     * replace fragment
     */
    public static void replace(FragmentManager manager, int parentId, Fragment fragment, String
            tag) {
        new Builder()
                .manager(manager)
                .parentId(parentId)
                .fragment(fragment)
                .tag(tag)
                .action(Action.REPLACE)
                .commit();
    }

    /**
     * 添加至栈
     */
    public static void addBackStack(FragmentManager manager, int parentId, Fragment fragment, String
            tag) {
        // The tag doubles as the back-stack name; an empty tag makes commit skip addToBackStack,
        // giving a plain add.
        new Builder()
                .manager(manager)
                .parentId(parentId)
                .fragment(fragment)
                .tag(tag)
                .action(Action.SHOW)
                .backStackTag(tag)
                .commit();
    }

    /**
     * 移除fragment
     */
    public static void removeFragment(FragmentManager manager, String tag) {
        // No container is needed. The tag must be non-null and not blank after trimming. If no
        // fragment has that tag, an empty transaction is still committed.
        new Builder()
                .manager(manager)
                .tag(tag)
                .action(Action.REMOVE)
                .commit();
    }

    /**
     * 返回指定Fragment
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <F extends Fragment> F findFragment(FragmentManager manager, String tag) {
        // The cast is unchecked, so asking for the wrong subtype fails with ClassCastException at
        // the caller's assignment, not here.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            return (F) fragment;
        }
        return null;
    }

    /**
     * 出栈fragment
     */
    public static void popStack(FragmentManager manager) {
        try {
            // popBackStack is asynchronous; any exception it throws, such as one after state is
            // saved, is dropped and nothing is popped.
            manager.popBackStack();
        } catch (Exception ignore) {
        }
    }

    /**
     * ADD and SHOW take the same add path in commit; SHOW additionally calls show on the fragment.
     */
    public static class Action {

        public static final int ADD = 0;

        public static final int REPLACE = 1;

        public static final int SHOW = 2;

        public static final int REMOVE = 3;
    }

    /**
     * Lets lint flag ints outside these four constants when they are passed to Builder.action.
     */
    @IntDef({Action.ADD, Action.REPLACE, Action.SHOW, Action.REMOVE})
    public @interface FragmentAction {

    }

    /**
     * Unset int fields stay 0, and commit reads 0 as "not set" for parentId, inAnim, outAnim and
     * transition. An unset action is also 0, which is ADD.
     */
    public static class Builder {

        private FragmentManager manager;

        private int parentId;

        private int action;

        private Fragment fragment;

        private int inAnim;

        private int outAnim;

        private int transition;

        private String backStackTag;

        private String tag;

        public Builder manager(FragmentManager manager) {
            this.manager = manager;
            return this;
        }

        public Builder parentId(int parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder action(@FragmentAction int action) {
            this.action = action;
            return this;
        }

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder inAnim(int inAnim) {
            this.inAnim = inAnim;
            return this;
        }

        public Builder outAnim(int outAnim) {
            this.outAnim = outAnim;
            return this;
        }

        public Builder transition(int transition) {
            this.transition = transition;
            return this;
        }

        public Builder backStackTag(String backStackTag) {
            this.backStackTag = backStackTag;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * manager must be set. A fragment is needed for add, show and replace; remove looks its
         * fragment up by tag.
         */
        public void commit() {
            FragmentTransaction ft = manager.beginTransaction();
            switch (action) {
                case Action.ADD:
                case Action.SHOW:
                    // A parentId of 0 adds the fragment with no container view, so it has no place
                    // in the layout.
                    if (parentId != 0)
                        ft.add(parentId, fragment, tag);
                    else
                        ft.add(fragment, tag);
                    break;
                case Action.REPLACE:
                    if (parentId == 0) {
                        throw new IllegalArgumentException("The action is replace,but the parentId" +
                                " is 0");
                    }
                    ft.replace(parentId, fragment, tag);
                    break;
                case Action.REMOVE:
                    String removeTag = tag.trim();
                    if (TextUtils.isEmpty(removeTag)) {
                        throw new IllegalArgumentException("Tag can not be null or empty,when action" +
                                " is " + "ACTION.REMOVE");
                    }
                    Fragment removeFragment = manager.findFragmentByTag(removeTag);
                    if (removeFragment != null) {
                        ft.remove(removeFragment);
                    }
                    break;
                // Reached only for values outside 0 to 3, since an unset action already means ADD.
                default:
                    throw new IllegalArgumentException("no support action,the action is "
                            + action);
            }
            // Both animations must be non-zero; setting only one of them is ignored.
            if (inAnim != 0 && outAnim != 0) {
                ft.setCustomAnimations(inAnim, outAnim);
            }
            if (transition != 0) {
                ft.setTransition(transition);
            }
            // A remove never creates a back-stack entry, even when backStackTag is set.
            if (!TextUtils.isEmpty(backStackTag) && action != Action.REMOVE) {
                ft.addToBackStack(backStackTag);
            }
            if (action == Action.SHOW) {
                ft.show(fragment);
            }
            try {
                // Allows committing after the host has saved its state; any other exception is
                // dropped and the transaction is lost.
                ft.commitAllowingStateLoss();
            } catch (Exception ignore) {
            }
        }
    }
}
