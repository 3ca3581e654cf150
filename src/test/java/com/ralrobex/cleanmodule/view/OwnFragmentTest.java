/*
 * Drives the own fragment inside a plain FragmentActivity and checks its function list: each of
 * the four fixed rows starts its route activity with the expected extras, and ten quick taps on
 * the root reveal a fifth row whose switch toggles the noProxy preference. setUp clears the cached
 * preference statics before building the host, so each test reads preferences through its own
 * Application. The row helpers look up holders by adapter position, which only works once the main
 * looper has idled and the list has laid out its rows.
 */
package com.ralrobex.cleanmodule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.base.common.tools.SharedPreferenceUtil;
import com.cylalix.oergs.activity.AboutUsRouteActivity;
import com.cylalix.oergs.activity.PermissionDescriptionRouteActivity;
import com.cylalix.oergs.activity.WebRouteActivity;
import com.ralrobex.cleanmodule.App;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.model.Params;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OwnFragmentTest {
    /**
     * Rebuilt in setUp for every test, so no view state carries over between tests.
     */
    private FragmentActivity host;
    private View root;
    private RecyclerView list;

    @Before
    public void setUp() {
        // the one preference store caches the first Application it saw; this test's is its own
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "preferences", null);
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "editor", null);
        // setup() takes the activity through create, start and resume, so the content container
        // exists before the fragment is added.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // lines; a plain commit would leave them absent until the looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OwnFragment()).commitNow();
        root = host.findViewById(R.id.fl_root);
        list = (RecyclerView) host.findViewById(R.id.recyclerView_own_list);
        // Runs pending main-looper work, including the list's layout, so view holders exist before
        // any test reads a row.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so a missing row
     * surfaces here as a NullPointerException rather than as a failed assertion.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_item_own_function_title)).getText().toString();
    }

    /**
     * Robolectric records the started intent instead of launching it, so the test inspects its
     * component and extras; each call consumes one recorded intent and returns null if the click
     * started nothing.
     */
    private Intent click(int position) {
        row(position).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsPage() {
        // Four rows before the hidden row has been unlocked.
        assertEquals(4, list.getAdapter().getItemCount());

        assertEquals("用户协议", title(0));
        Intent web = click(0);
        assertEquals(WebRouteActivity.class.getName(), web.getComponent().getClassName());
        // The web route gets a Params parcelable under EXTRA_PAGE_PARAMS whose url is the user
        // agreement constant.
        assertEquals(Constant.USER_PROTOCOL, ((Params) web.getParcelableExtra("EXTRA_PAGE_PARAMS")).getUrl());

        assertEquals("隐私政策", title(1));
        assertEquals(Constant.PRIVATE_POLICY, ((Params) click(1).getParcelableExtra("EXTRA_PAGE_PARAMS")).getUrl());

        assertEquals("权限使用规则", title(2));
        Intent rules = click(2);
        assertEquals(PermissionDescriptionRouteActivity.class.getName(), rules.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, since the rules page must receive 1.
        assertEquals(1, rules.getIntExtra("permission_rule", 0));

        assertEquals("关于", title(3));
        Intent about = click(3);
        assertEquals(AboutUsRouteActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于", ((Params) about.getParcelableExtra("EXTRA_PAGE_PARAMS")).getTitle());
        // The plain rows keep their switch hidden; only the unlocked row shows it.
        assertEquals(View.GONE, row(3).findViewById(R.id.sc_item_own_function_switch).getVisibility());
    }

    @Test
    public void quickTapsShowTheNoProxySwitchWhichSavesItsSetting() {
        // the first tap starts the count, eight more are counted, the next one within 3 s adds the row
        for (int i = 0; i < 9; i++) {
            root.performClick();
        }
        // Nine taps are not enough, so the list still has four rows.
        assertEquals(4, list.getAdapter().getItemCount());
        root.performClick();
        // Lets the adapter change be laid out so that row(4) can find the new holder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, list.getAdapter().getItemCount());

        assertEquals("防代理", title(4));
        SwitchCompat proxy = (SwitchCompat) row(4).findViewById(R.id.sc_item_own_function_switch);
        assertEquals(View.VISIBLE, proxy.getVisibility());
        // Compares against whatever the store holds rather than a fixed default, so the test
        // passes whichever state an earlier run left.
        boolean before = App.noProxy(host);
        assertEquals(before, proxy.isChecked());
        proxy.performClick();
        // Reading with the old value as the default means this passes only if the key was actually
        // written with the flipped value.
        assertNotEquals(before, SharedPreferenceUtil.getBoolean(host, "noProxy", before));
        assertEquals(!before, App.noProxy(host));
        proxy.performClick();                                    // and back: the preference store is shared by later tests
        assertEquals(before, App.noProxy(host));
    }
}
