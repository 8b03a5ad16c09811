/*
 * Holds a list of libphonenumber NumberFormat entries and serializes it as an int count followed
 * by each entry's own externalized form; readExternal reads the count and then exactly that many
 * entries, so both methods rely on the same layout.
 */
package app.model.serial;

import io.michaelrocks.libphonenumber.android.Phonemetadata.NumberFormat;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class NumberFormatList implements Externalizable {
    private List<NumberFormat> numberFormats = new ArrayList<>();

    public int getNumberFormatCount() {
        return this.numberFormats.size();
    }

    public List<NumberFormat> getNumberFormats() {
        return this.numberFormats;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        int length = input.readInt();
        // Entries are appended, so reading into an instance that already holds formats keeps those
        // ahead of the new ones.
        for (int i = 0; i < length; i++) {
            NumberFormat format = new NumberFormat();
            format.readExternal(input);
            this.numberFormats.add(format);
        }
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        int length = getNumberFormatCount();
        output.writeInt(length);
        for (int i = 0; i < length; i++) {
            this.numberFormats.get(i).writeExternal(output);
        }
    }
}
