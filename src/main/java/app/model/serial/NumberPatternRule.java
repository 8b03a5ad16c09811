/*
 * Stores a rule made of two integer lists, codes and lengths, plus an optional prefix and suffix,
 * and serializes them in a fixed order: prefix flag and text, code count and values, length count
 * and values, then suffix flag and text. The setters record presence in boolean flags that
 * writeExternal consults, and readExternal rebuilds state through the same setters, so the flags
 * survive a round trip.
 */
package app.model.serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class NumberPatternRule implements Externalizable {
    private List<Integer> codes = new ArrayList<>();
    /**
     * Presence is tracked apart from the string, so a prefix or suffix explicitly set to an empty
     * string is still written and read back as set.
     */
    private boolean hasPrefix;
    private boolean hasSuffix;
    private List<Integer> lengths = new ArrayList<>();
    private String prefix = "";
    private String suffix = "";

    public String getSuffix() {
        return this.suffix;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public int getCodeAt(int index) {
        return this.codes.get(index).intValue();
    }

    public int getCodeCount() {
        return this.codes.size();
    }

    public List<Integer> getCodes() {
        return this.codes;
    }

    public int getLengthCount() {
        return this.lengths.size();
    }

    public List<Integer> getLengths() {
        return this.lengths;
    }

    public boolean isSuffixSet() {
        return this.hasSuffix;
    }

    public NumberPatternRule setSuffix(String value) {
        this.hasSuffix = true;
        this.suffix = value;
        return this;
    }

    public NumberPatternRule setPrefix(String value) {
        this.hasPrefix = true;
        this.prefix = value;
        return this;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Reads must follow writeExternal's order exactly; for example the values true, "1", 1, 7,
        // 0, false give prefix "1", codes [7], no lengths and no suffix.
        if (input.readBoolean()) {
            setPrefix(input.readUTF());
        }
        int size = input.readInt();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            this.codes.add(Integer.valueOf(input.readInt()));
        }
        int size2 = input.readInt();
        while (i < size2) {
            this.lengths.add(Integer.valueOf(input.readInt()));
            i++;
        }
        if (input.readBoolean()) {
            setSuffix(input.readUTF());
        }
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeBoolean(this.hasPrefix);
        if (this.hasPrefix) {
            output.writeUTF(this.prefix);
        }
        int codeTotal = getCodeCount();
        output.writeInt(codeTotal);
        for (int i = 0; i < codeTotal; i++) {
            output.writeInt(this.codes.get(i).intValue());
        }
        int lengthTotal = getLengthCount();
        output.writeInt(lengthTotal);
        for (int i2 = 0; i2 < lengthTotal; i2++) {
            output.writeInt(this.lengths.get(i2).intValue());
        }
        output.writeBoolean(this.hasSuffix);
        if (this.hasSuffix) {
            output.writeUTF(this.suffix);
        }
    }
}
