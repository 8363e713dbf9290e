// Stand-in for the MultiPicker library's AudioPickerCallback (not served).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenAudio;

import java.util.List;

public interface AudioPickerCallback {
    void onAudiosChosen(List<ChosenAudio> files);

    void onError(String message);
}
