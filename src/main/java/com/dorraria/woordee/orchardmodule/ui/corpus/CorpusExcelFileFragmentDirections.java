/*
 * Provides the single move from the Excel file screen to the data confirm screen. It carries no
 * arguments, so it is built from its action id alone.
 */
package com.dorraria.woordee.orchardmodule.ui.corpus;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.R;

public class CorpusExcelFileFragmentDirections {
  private CorpusExcelFileFragmentDirections() {
  }

  public static NavDirections actionCorpusExcelFileFragmentToCorpusDataConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_corpusExcelFileFragment_to_corpusDataConfirmFragment);
  }
}
