package com.dorraria.yuyi.v2.flutter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.main.MainFragment
import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * The fragment the main screen shows its Flutter pages in (taskListPage, minePage), each on the
 * cached engine. FlutterBoostFragment's builder creates it through the no-argument constructor.
 * The Dart task list (taskListPage) is not in this project: the native task home shows in its place.
 */
class FlutterHostFragment : FlutterBoostFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (requireArguments().getString(ARG_URL) != "taskListPage") {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        if (childFragmentManager.findFragmentById(R.id.fl_task_home) == null) {
            childFragmentManager.beginTransaction().add(R.id.fl_task_home, MainFragment()).commit()
        }
        return FrameLayout(requireContext()).apply { id = R.id.fl_task_home }
    }
}
