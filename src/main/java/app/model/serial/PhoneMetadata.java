/*
 * Holds phone metadata fields (a national prefix, a format string, a list of format strings, an
 * optional prefix transform and carrier code, and a mobile selector flag) and serializes them in a
 * fixed order. National prefix, format, the format list and the mobile selector are always
 * written, while prefix transform and carrier code are each preceded by a boolean saying whether
 * their text follows. Setters mark each field as set and return this for chaining, and
 * readExternal restores state through them.
 */
package app.model.serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class PhoneMetadata implements Externalizable {
    private String carrierCode = "";
    private String format = "";
    private List<String> formats = new ArrayList<>();
    private boolean hasCarrierCode;
    private boolean hasFormat;
    private boolean hasMobileSetting;
    private boolean hasNationalPrefix;
    private boolean hasPrefixTransform;
    private boolean mobileSelector = false;
    private String nationalPrefix = "";
    private String prefixTransform = "";

    public String getCarrierCode() {
        return this.carrierCode;
    }

    public String getFormatAt(int index) {
        return this.formats.get(index);
    }

    public int getFormatCount() {
        return this.formats.size();
    }

    public String getPrefixTransform() {
        return this.prefixTransform;
    }

    public boolean isMobileSelector() {
        return this.mobileSelector;
    }

    public String getNationalPrefix() {
        return this.nationalPrefix;
    }

    public boolean hasCarrierCodeSet() {
        return this.hasCarrierCode;
    }

    public String getFormat() {
        return this.format;
    }

    /**
     * Kept as an alias of getFormatCount; writeExternal still calls it to size the format list.
     */
    @Deprecated
    public int getFormatTotal() {
        return getFormatCount();
    }

    public PhoneMetadata setCarrierCode(String value) {
        this.hasCarrierCode = true;
        this.carrierCode = value;
        return this;
    }

    public PhoneMetadata setFormat(String value) {
        this.hasFormat = true;
        this.format = value;
        return this;
    }

    public PhoneMetadata setPrefixTransform(String value) {
        this.hasPrefixTransform = true;
        this.prefixTransform = value;
        return this;
    }

    public PhoneMetadata setMobileSelector(boolean value) {
        this.hasMobileSetting = true;
        this.mobileSelector = value;
        return this;
    }

    public PhoneMetadata setNationalPrefix(String value) {
        this.hasNationalPrefix = true;
        this.nationalPrefix = value;
        return this;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // No presence flag precedes these two strings because writeExternal always writes them, so
        // after a read both count as set even when their text is empty.
        setNationalPrefix(input.readUTF());
        setFormat(input.readUTF());
        int size = input.readInt();
        for (int i = 0; i < size; i++) {
            this.formats.add(input.readUTF());
        }
        // A false flag leaves prefixTransform at its empty default with its set flag still false.
        if (input.readBoolean()) {
            setPrefixTransform(input.readUTF());
        }
        if (input.readBoolean()) {
            setCarrierCode(input.readUTF());
        }
        // The selector is always present in the stream, so reading always marks it as set.
        setMobileSelector(input.readBoolean());
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeUTF(this.nationalPrefix);
        output.writeUTF(this.format);
        int size = getFormatTotal();
        output.writeInt(size);
        for (int i = 0; i < size; i++) {
            output.writeUTF(this.formats.get(i));
        }
        output.writeBoolean(this.hasPrefixTransform);
        if (this.hasPrefixTransform) {
            output.writeUTF(this.prefixTransform);
        }
        output.writeBoolean(this.hasCarrierCode);
        if (this.hasCarrierCode) {
            output.writeUTF(this.carrierCode);
        }
        output.writeBoolean(this.mobileSelector);
    }
}
