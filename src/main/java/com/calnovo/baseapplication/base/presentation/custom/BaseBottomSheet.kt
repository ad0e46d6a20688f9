package com.calnovo.baseapplication.base.presentation.custom

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom sheets. */
abstract class BaseBottomSheet : BottomSheetDialogFragment()
