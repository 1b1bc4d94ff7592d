package com.seldaren.pos.activity.tablet.setting;

import androidx.fragment.app.Fragment;

/* Bare place of this screen: it is written in full by the issue that owns it. */
public class PengaturanTabletFragment extends Fragment {
}
