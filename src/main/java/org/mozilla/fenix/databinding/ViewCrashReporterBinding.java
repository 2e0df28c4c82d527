/*
 * Holds final references to the crash reporter's close and restore buttons, send-crash checkbox
 * and title, each assigned once from the constructor.
 */
package org.mozilla.fenix.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ViewCrashReporterBinding {
    public final MaterialButton closeTabButton;

    public final MaterialButton restoreTabButton;

    public final CheckBox sendCrashCheckbox;

    public final TextView title;

    /**
     * Arguments bind to fields by position, so swapping the two MaterialButton arguments would
     * still compile.
     */
    public ViewCrashReporterBinding(MaterialButton closeTabButton, MaterialButton restoreTabButton, CheckBox sendCrashCheckbox, TextView title) {
        this.closeTabButton = closeTabButton;
        this.restoreTabButton = restoreTabButton;
        this.sendCrashCheckbox = sendCrashCheckbox;
        this.title = title;
    }
}
