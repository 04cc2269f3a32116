/*
 * A BaseViewModel subclass that adds no members of its own.
 */
package com.dorraria.appframework2.viewmodel

class HolderViewModel : BaseViewModel() {


}
