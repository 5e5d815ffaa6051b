/*
 * Inflates the generated view binding of each listed layout and checks that it has a root. A
 * binding's inflate fails when its layout lacks a view the binding needs, so this one test covers
 * every listed screen, dialog and list item.
 */
package com.melriza.mljcaz.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.melriza.mljcaz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View bindings of both programs' screens, dialogs and items find every view they bind in their layouts (inflate throws "Missing required view" otherwise). */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void bindingsOfScreensDialogsAndItemsInflate() {
        // Wrapping the application in AppTheme lets theme attributes used in the layouts resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertNotNull(ActivityLoginBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityVideoDetailBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentMineBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityMemberPermissionBinding.inflate(inflater).getRoot());
        assertNotNull(TabfragmentMineBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityTenPaintBinding.inflate(inflater).getRoot());
        assertNotNull(VipdescdialogLayBinding.inflate(inflater).getRoot());
        assertNotNull(SignInDialogBinding.inflate(inflater).getRoot());
        assertNotNull(ItemMemberPayListBinding.inflate(inflater).getRoot());
        assertNotNull(HisItemBinding.inflate(inflater).getRoot());
    }
}
