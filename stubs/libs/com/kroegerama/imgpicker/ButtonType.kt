// Stand-in for com.kroegerama bottomsheet-imagepicker (not served by any registry here): how the picker offers its camera and gallery sources.
package com.kroegerama.imgpicker

/** How [BottomSheetImagePicker] offers a source: not at all, or as a button in the sheet. */
enum class ButtonType {
    None,
    Button
}
