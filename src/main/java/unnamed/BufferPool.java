/*
 * Pools fixed-size byte segments so freed buffers are handed out again instead of being
 * reallocated. allocate pops the most recently released segment or makes a new one, and release
 * and releaseAll push segments back. setTargetSize and reset trim the idle stack down to what a
 * byte target still needs. allocatedCount counts segments in use and availableCount marks the top
 * of the availableBuffers stack; each method synchronizes on the pool, so the two counts stay
 * consistent across threads.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.Allocator.AllocationNode;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.Objects;

public final class BufferPool {
    /**
     * Segments handed out and not yet released; idle segments in the stack are never counted here.
     */
    public int allocatedCount;
    public Allocation[] availableBuffers = new Allocation[100];
    public int availableCount = 0;

    public int targetSize;

    public BufferPool(boolean trimOnReset, int bufferSize) {
    }

    /**
     * Counts only segments in use, so idle pooled memory is not included.
     */
    public final synchronized int getTotalBytes() {
        return this.allocatedCount * C.DEFAULT_BUFFER_SEGMENT_SIZE;
    }

    public final Allocation allocate() {
        synchronized (this) {
            // Incremented before the capacity check below, so with 100 slots the 101st segment in
            // use is the one that doubles the stack to 200.
            this.allocatedCount++;
            int count = this.availableCount;
            Allocation segment = null;
            if (count > 0) {
                // Reuse the most recently released buffer
                Allocation[] buffers = this.availableBuffers;
                int last = count - 1;
                this.availableCount = last;
                Allocation reused = buffers[last];
                Objects.requireNonNull(reused);
                // Clears the popped slot so the stack holds no reference to a segment that is in
                // use.
                buffers[this.availableCount] = null;
                segment = reused;
            } else {
                byte[] bytes = new byte[C.DEFAULT_BUFFER_SEGMENT_SIZE];
                int allocated = this.allocatedCount;
                Allocation[] buffers = this.availableBuffers;
                if (allocated <= buffers.length) {
                    return new Allocation(bytes, 0);
                }
                // Grow the pool so every allocated buffer can be released back into it
                int length = buffers.length;
                this.availableBuffers = Arrays.copyOf(buffers, length + length);
                segment = new Allocation(bytes, 0);
            }
            return segment;
        }
    }

    public final synchronized void release(Allocation segment) {
        Allocation[] buffers = this.availableBuffers;
        int count = this.availableCount;
        this.availableCount = count + 1;
        buffers[count] = segment;
        this.allocatedCount--;
        notifyAll();
    }

    public final synchronized void releaseAll(AllocationNode node) {
        while (node != null) {
            Allocation[] buffers = this.availableBuffers;
            int count = this.availableCount;
            this.availableCount = count + 1;
            buffers[count] = node.getAllocation();
            this.allocatedCount--;
            node = node.next();
        }
        notifyAll();
    }

    public final synchronized void reset() {
        setTargetSize(0);
    }

    public final synchronized void setTargetSize(int size) {
        int previous = this.targetSize;
        this.targetSize = size;
        // Only a lower target trims; raising it leaves the idle stack as it is.
        if (size < previous) {
            trimToTarget();
        }
    }

    public final synchronized void trimToTarget() {
        // Keeps only the idle segments the target still needs beyond those in use. Example: a
        // target of 2.5 segments rounds up to 3, and with 1 in use keep is 2, so with 5 idle,
        // slots 2 to 4 are nulled and availableCount becomes 2. A target of 0, as set by reset,
        // drops every idle segment.
        int keep = Math.max(0, Util.ceilDivide(this.targetSize, C.DEFAULT_BUFFER_SEGMENT_SIZE) - this.allocatedCount);
        int count = this.availableCount;
        if (keep >= count) {
            return;
        }
        Arrays.fill(this.availableBuffers, keep, count, null);
        this.availableCount = keep;
    }
}
