package com.dorraria.yuyi.v2.flutter

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * The fragment the main screen shows its Flutter pages in (taskListPage, minePage), each on the
 * cached engine. FlutterBoostFragment's builder creates it through the no-argument constructor.
 */
class FlutterHostFragment : FlutterBoostFragment()
