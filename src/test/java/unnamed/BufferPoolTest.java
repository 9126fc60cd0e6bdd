/*
 * Tests a pool that hands out fixed-size segments through ExoPlayer's Allocation and
 * AllocationNode types. It checks the order in which released segments are reused, the growth of
 * the free-segment array, and batch release through a linked chain of nodes. It also checks how
 * setTargetSize and reset trim free segments. getTotalBytes counts only segments that are
 * currently allocated.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.Allocator.AllocationNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BufferPoolTest {
    /**
     * A fresh pool per test; totals are checked as multiples of the 65536 given here.
     */
    private final BufferPool pool = new BufferPool(true, 65536);

    @Test
    public void allocateReusesTheSegmentReleasedLast() {
        Allocation first = pool.allocate();
        Allocation second = pool.allocate();
        assertEquals(2 * 65536, pool.getTotalBytes());
        pool.release(first);
        pool.release(second);
        assertEquals(0, pool.getTotalBytes());
        // Released segments come back last-in first-out: second was released last, so it is reused
        // first.
        assertSame(second, pool.allocate());
        assertSame(first, pool.allocate());
    }

    @Test
    public void growsPast100OutstandingAndReleaseAllReturnsThem() {
        List<Allocation> out = allocate(101);
        // With 101 segments out, the free array has grown to 200 entries, enough to take them all
        // back.
        assertEquals(200, pool.availableBuffers.length);
        // releaseAll walks the chain from node 0 until next() returns null, returning all 101
        // segments.
        pool.releaseAll(node(out, 0));
        assertEquals(0, pool.getTotalBytes());
        assertEquals(101, pool.availableCount);
    }

    @Test
    public void onlyALowerTargetTrimsTheFreeSegments() {
        List<Allocation> out = allocate(20);
        // Returns entries 10 to 19, leaving 10 outstanding and 10 free.
        pool.releaseAll(node(out.subList(10, 20), 0));
        // A target above what the pool holds trims nothing.
        pool.setTargetSize(2_000_000);
        assertEquals(10, pool.availableCount);
        // 1,000,000 bytes need 16 segments; 10 are outstanding, so 6 free ones stay.
        pool.setTargetSize(1_000_000);
        assertEquals(6, pool.availableCount);
        // reset drops every free segment but still counts the 10 outstanding ones.
        pool.reset();
        assertEquals(0, pool.availableCount);
        assertEquals(10 * 65536, pool.getTotalBytes());
    }

    private List<Allocation> allocate(int count) {
        List<Allocation> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(pool.allocate());
        }
        return out;
    }

    private static AllocationNode node(List<Allocation> list, int index) {
        // Builds the chain lazily: each node wraps one list entry, and next() builds the node for
        // the following index, returning null past the end (at once for an empty list).
        return index == list.size() ? null : new AllocationNode() {
            @Override
            public Allocation getAllocation() {
                return list.get(index);
            }

            @Override
            public AllocationNode next() {
                return node(list, index + 1);
            }
        };
    }
}
