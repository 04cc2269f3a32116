/*
 * Declares four fragment lifecycle callbacks that an implementer receives: view destruction,
 * destruction, start and stop.
 */
package com.dorraria.woordee.orchardmodule.guide.lifecycle;

public interface FragmentLifecycle {

    void onDestroyView();

    void onDestroy();

    void onStart();

    void onStop();
}
