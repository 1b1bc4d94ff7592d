package com.seldaren.pos.activity.tablet;

import androidx.fragment.app.Fragment;

/* Bare place of this screen: it is written in full by the issue that owns it. */
public class ShiftTabletFragment extends Fragment {
}
