/*
 * Reads a table stored in a ByteBuffer. init records the table's position and finds its vtable by
 * subtracting the int stored at that position, then reads the vtable length from the vtable's
 * first short. getVtableField reads a short at a byte offset inside that vtable, or returns 0 at
 * or past its length.
 */
package app.buffer;

import utils.Utf8Codec;

import java.nio.ByteBuffer;

public abstract class Table {
    public int position;
    public int vtableOffset;
    public int vtableLength;
    public Object byteBuffer;

    public Table() {
        // Make sure the shared instance exists before any table is read.
        if (Utf8Codec.instance == null) {
            Utf8Codec.instance = new Utf8Codec((Object) null);
        }
    }

    public final int getVtableField(int offset) {
        return offset < this.vtableLength ? ((ByteBuffer) this.byteBuffer).getShort(this.vtableOffset + offset) : 0;
    }

    public final void init(int position, ByteBuffer buffer) {
        this.byteBuffer = buffer;
        if (buffer != null) {
            this.position = position;
            // For example, position 40 holding 12 puts the vtable at byte 28.
            this.vtableOffset = position - buffer.getInt(position);
            this.vtableLength = ((ByteBuffer) this.byteBuffer).getShort(this.vtableOffset);
            return;
        }
        // With a null buffer all three ints are 0, so every non-negative offset later reads as 0.
        this.position = 0;
        this.vtableOffset = 0;
        this.vtableLength = 0;
    }
}
