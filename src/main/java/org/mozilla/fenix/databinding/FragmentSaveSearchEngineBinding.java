/*
 * Gathers the views of the form for saving a custom search engine. It holds three TextInputLayout
 * fields and three TextInputEditText inputs for the engine name, search string and suggest string,
 * plus two learn-more LinearLayouts and a save button. Everything is passed in already resolved
 * and stored as given.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSaveSearchEngineBinding {
  /**
   * The TextInputLayout is the outer container of a Material text field. Error text and hints set
   * on it appear around the field, while the typed text is read from the edit text.
   */
  @NonNull
  public final TextInputLayout customSearchEngineNameField;

  @NonNull
  public final TextInputLayout customSearchEngineSearchStringField;

  @NonNull
  public final TextInputLayout customSearchEngineSuggestStringField;

  @NonNull
  public final LinearLayout customSearchEnginesLearnMoreWrapper;

  @NonNull
  public final LinearLayout customSearchSuggestionsLearnMoreWrapper;

  @NonNull
  public final TextInputEditText editEngineName;

  @NonNull
  public final TextInputEditText editSearchString;

  @NonNull
  public final TextInputEditText editSuggestString;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * The nine arguments come in runs of one type: three TextInputLayouts, two LinearLayouts, then
   * three TextInputEditTexts. Swapping two arguments within a run compiles without complaint and
   * misroutes the fields, so the order must follow the field order.
   */
  public FragmentSaveSearchEngineBinding(@NonNull TextInputLayout customSearchEngineNameField,
      @NonNull TextInputLayout customSearchEngineSearchStringField,
      @NonNull TextInputLayout customSearchEngineSuggestStringField,
      @NonNull LinearLayout customSearchEnginesLearnMoreWrapper,
      @NonNull LinearLayout customSearchSuggestionsLearnMoreWrapper,
      @NonNull TextInputEditText editEngineName, @NonNull TextInputEditText editSearchString,
      @NonNull TextInputEditText editSuggestString, @NonNull MaterialButton saveButton) {
    this.customSearchEngineNameField = customSearchEngineNameField;
    this.customSearchEngineSearchStringField = customSearchEngineSearchStringField;
    this.customSearchEngineSuggestStringField = customSearchEngineSuggestStringField;
    this.customSearchEnginesLearnMoreWrapper = customSearchEnginesLearnMoreWrapper;
    this.customSearchSuggestionsLearnMoreWrapper = customSearchSuggestionsLearnMoreWrapper;
    this.editEngineName = editEngineName;
    this.editSearchString = editSearchString;
    this.editSuggestString = editSuggestString;
    this.saveButton = saveButton;
  }
}
