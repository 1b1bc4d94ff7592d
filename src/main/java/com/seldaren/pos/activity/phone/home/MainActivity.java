package com.seldaren.pos.activity.phone.home;

import com.seldaren.pos.activity.tablet.MainTabletActivity;

/** The main screen on a phone: the tablet's, with its drawer and screens. */
public class MainActivity extends MainTabletActivity {
}
