/*
 * Holds the collection-creation screen views that callers use: back and select-all buttons, the
 * name field, the tab list with its dimming overlay, and a bottom gradient.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ComponentCollectionCreationBinding {
    public final Button backButton;
    public final View bottomGradient;
    public final ConstraintLayout collectionConstraintLayout;
    public final EditText nameCollectionEdittext;
    public final Button selectAllButton;
    public final RecyclerView tabList;
    public final View tabListDim;

    /**
     * Arguments are positional and several share a type (two RecyclerViews, two ConstraintLayouts,
     * several Buttons), so callers must keep the listed order; tabList is the later RecyclerView
     * and collectionConstraintLayout the later ConstraintLayout.
     */
    public ComponentCollectionCreationBinding(Button backButton, ImageButton imageButton, TextView textView, ConstraintLayout constraintLayout, View bottomGradient, ConstraintLayout collectionConstraintLayout, RecyclerView recyclerView, EditText nameCollectionEdittext, MaterialButton materialButton, Button selectAllButton, RecyclerView tabList, View tabListDim) {
        this.backButton = backButton;
        this.bottomGradient = bottomGradient;
        this.collectionConstraintLayout = collectionConstraintLayout;
        this.nameCollectionEdittext = nameCollectionEdittext;
        this.selectAllButton = selectAllButton;
        this.tabList = tabList;
        this.tabListDim = tabListDim;
    }
}
