package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of a DMR payment in progress (the split-payment dialog writes, the list screen reads). */
public class DmrViewModel extends ViewModel {
    public final MutableLiveData<Object> resultHolder = new MutableLiveData<>();
    public final MutableLiveData<String> paymentFlow = new MutableLiveData<>("");
}
