/*
 * Reads and writes a BlockstoreData value in the safe-parcel layout, where an object header bounds
 * a run of fields tagged by id: id 1 holds the byte array and id 2 the key. Reading returns null
 * on any exception or when it ends past the header's end position; writing emits both fields and
 * then closes the header at its saved position.
 */
package com.google.android.gms.auth.blockstore;

import android.os.Parcel;

import androidx.annotation.Keep;

import com.google.android.gms.common.Feature$000Creator$$ExternalSyntheticBUOutline0;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import org.jsoup.nodes.Node$$ExternalSyntheticBUOutline0;

@Keep
public class BlockstoreData$000Creator implements SafeParcelableCreatorAndWriter<RetrieveBytesResponse.BlockstoreData> {
    @Override
    public RetrieveBytesResponse.BlockstoreData createFromParcel(final Parcel parcel) {
        // The value is the parcel position where this object's fields end, so the loop stops there
        // even if more data follows.
        int end = SafeParcelReader.readObjectHeader(parcel);
        byte[] bytes = null;
        String key = null;
        RetrieveBytesResponse.BlockstoreData data;
        try {
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of a field header are the id; the whole header goes to the
                // reader, which gets the field length from it.
                int fieldId = header & 0xFFFF;
                // Fields can arrive in any order; a missing field leaves its value null for the
                // constructor.
                if(fieldId == 1) {
                    bytes = SafeParcelReader.readByteArray(parcel, header);
                    continue;
                }
                if(fieldId == 2) {
                    key = SafeParcelReader.readString(parcel, header);
                }
                else {
                    String.format("Unknown field id %d in %s, skipping.", Integer.valueOf(fieldId), "com.google.android.gms.auth.blockstore.RetrieveBytesResponse.BlockstoreData");
                    // Unknown ids are skipped by length, so a parcel with extra fields still
                    // reads.
                    SafeParcelReader.skip(parcel, header);
                }
            }
            data = new RetrieveBytesResponse.BlockstoreData(key, bytes);
        } catch (Exception e) {
            Node$$ExternalSyntheticBUOutline0.m("Error reading com.google.android.gms.auth.blockstore.RetrieveBytesResponse.BlockstoreData", e);
            return null;
        }
        // Ending past end means a read ran beyond the object's declared length, which also yields
        // null.
        if(parcel.dataPosition() <= end) {
            return data;
        }
        Feature$000Creator$$ExternalSyntheticBUOutline0.m(new Object[]{end});
        return null;
    }

    @Override
    public void writeToParcel(RetrieveBytesResponse.BlockstoreData data, Parcel parcel, int flags) {
        // The saved position is where finishObjectHeader later writes the object's length.
        int headerPosition = SafeParcelWriter.writeObjectHeader(parcel);
        try {
            byte[] bytes = data.bytes;
            String key = data.key;
            // With false, a null value writes nothing, and the reader then finds that field
            // missing.
            SafeParcelWriter.write(parcel, 1, bytes, false);
            SafeParcelWriter.write(parcel, 2, key, false);
        } catch (Exception e) {
            Node$$ExternalSyntheticBUOutline0.m("Error writing com.google.android.gms.auth.blockstore.RetrieveBytesResponse.BlockstoreData", e);
            return;
        }
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public RetrieveBytesResponse.BlockstoreData[] newArray(int size) {
        return new RetrieveBytesResponse.BlockstoreData[size];
    }
}
