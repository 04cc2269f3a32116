package com.dorraria.woordee.orchardmodule.ui.corpus;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.R;

/**
 * The Word file corpus screen's one action, to the data confirmation; it carries no arguments.
 */
public class CorpusNormalFileFragmentDirections {
  private CorpusNormalFileFragmentDirections() {
  }

  public static NavDirections actionCorpusNormalFileFragmentToCorpusDataConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_corpusNormalFileFragment_to_corpusDataConfirmFragment);
  }
}
