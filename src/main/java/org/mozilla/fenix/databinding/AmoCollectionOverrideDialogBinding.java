/*
 * Holds the two text fields of a dialog for a custom Amo user and collection; the constructor
 * takes the collection field first, then the user field.
 */
package org.mozilla.fenix.databinding;

import android.widget.EditText;

public final class AmoCollectionOverrideDialogBinding {
    public final EditText customAmoCollection;
    public final EditText customAmoUser;

    public AmoCollectionOverrideDialogBinding(EditText editText, EditText editText2) {
        this.customAmoCollection = editText;
        this.customAmoUser = editText2;
    }
}
