/*
 * Checks PipeRegistry.getPipe for types nobody registered. An interface gets an object whose
 * methods answer 0, false, an empty string or null by return type, and which hands an
 * UnregisteredPipeException to the ErrorListener argument. An abstract class is refused with that
 * exception, and its message must name the class.
 */
package app.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** PipeRegistry's stand-in for a pipe nobody registered, and its refusal for classes a proxy can't stand in for. */
public class PipeRegistryRulesTest {

    /**
     * One method per kind of answer the stub must give: int, long, boolean, String, another
     * Object, and void with a listener.
     */
    interface Reader {
        int count();

        long lastId();

        boolean ready();

        String title();

        Object config();

        void load(String what, ErrorListener<String> listener);
    }

    abstract static class AbstractReader {
        abstract int count();
    }

    @Test
    public void anUnregisteredInterfaceGetsAStubThatAnswersDefaultsAndTellsErrorListeners() {
        Reader stub = PipeRegistry.getPipe(Reader.class);
        assertEquals(0, stub.count());
        assertEquals(0L, stub.lastId());
        assertFalse(stub.ready());
        assertEquals("", stub.title());
        assertNull(stub.config());
        List<Throwable> told = new ArrayList<>();
        stub.load("news", new ErrorListener<String>() {
            @Override
            public void onError(Throwable error) {
                told.add(error);
            }
        });
        assertEquals(1, told.size());
        assertTrue(told.get(0) instanceof UnregisteredPipeException);
    }

    @Test
    public void anUnregisteredAbstractClassIsRefusedByName() {
        try {
            // Reaching fail() means no exception was thrown, which fails the test.
            PipeRegistry.getPipe(AbstractReader.class);
            fail();
        } catch (UnregisteredPipeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(AbstractReader.class.getName()));
        }
    }
}
