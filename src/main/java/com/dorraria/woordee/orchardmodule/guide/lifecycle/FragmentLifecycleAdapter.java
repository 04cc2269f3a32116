/*
 * Gives every FragmentLifecycle callback an empty body, so a subclass overrides only the events it
 * needs and ignores the rest.
 */
package com.dorraria.woordee.orchardmodule.guide.lifecycle;

public abstract class FragmentLifecycleAdapter implements FragmentLifecycle {
    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

}
