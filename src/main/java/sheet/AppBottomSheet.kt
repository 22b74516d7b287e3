package sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom sheets; ViewClickAdapterD(1) closes one. */
open class AppBottomSheet : BottomSheetDialogFragment()
