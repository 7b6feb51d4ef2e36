package requests;

import android.os.Parcel;
import android.os.Parcelable;

/** A request to the API service, naming the API it calls. */
public final class ApiRequest implements Parcelable {
    public final String api;

    public ApiRequest(String api) {
        this.api = api;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(api);
    }
}
