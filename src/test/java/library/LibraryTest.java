/*
 * Robolectric tests of small helpers: array copying and searching, list and map conversion, a
 * singleton provider, an event loop's task queue, main-thread handler creation, view traversal,
 * suppressed exceptions, a result-receiver binder and URL parsing. Each test builds its own
 * inputs; only the handler test writes global state, the reported SDK level.
 */
package library;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import android.view.View;
import android.widget.LinearLayout;
import app.collections.*;
import app.di.*;
import app.eventloop.*;
import app.mainthread.*;
import app.viewutil.AllViewsCoroutineKt;
import cache.AppCache;
import core.ValuePair;
import http.connect.*;
import java.util.*;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import support.os.IResultReceiver;
import support.os.ResultReceiver;
import util.exception.SuppressedExceptions;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void collectionRules() {
        Object[] destination = new Object[3];
        // Whatever its numeric arguments, this call must place the whole two-element source at
        // index 0.
        ArrayHelpers.copyInto(new Object[]{1, 2}, destination, 9, 9, 0, 14);
        assertArrayEquals(new Object[]{1, 2, null}, destination);
        // Copies only source element 1, the 8, into index 0, leaving index 1's earlier 2 and index
        // 2's null.
        ArrayHelpers.copyInto(new Object[]{7, 8, 9}, destination, 0, 1, 2, 0);
        assertArrayEquals(new Object[]{8, 2, null}, destination);
        // contains handles null on either side: a null element matches only a null target.
        assertTrue(ArrayHelpers.contains(destination, null));
        assertFalse(ArrayHelpers.contains(new Object[]{"a"}, null));
        assertFalse(ArrayHelpers.contains(new Object[]{null}, "a"));
        assertEquals(3, CollectionHelpers.sizeOrDefault(List.of(1, 2, 3)));
        // A collection reports its size; any other Iterable gives 10, even one with no elements.
        assertEquals(10, CollectionHelpers.sizeOrDefault(() -> List.of().iterator()));

        HashMap<Object, Object> map = new HashMap<>();
        // An empty map gives the shared EmptyListObject rather than a new list.
        assertSame(EmptyListObject.INSTANCE, MapToListKt.toPairList(map));
        map.put("k", 1);
        assertEquals(1, ((ValuePair) MapToListKt.toPairList(map).get(0)).second);
        for (int i = 0; i < 20; i++) map.put(i, i);
        List<Object> keys = new ArrayList<>();
        for (Object pair : MapToListKt.toPairList(map)) keys.add(((ValuePair) pair).first);
        // With 21 entries, the pairs still follow the map's own iteration order.
        assertEquals(new ArrayList<>(map.keySet()), keys);

        // No pairs give the shared EmptyMapObject.
        assertSame(EmptyMapObject.INSTANCE, PairsKt.toMap(new ArrayList()));
        assertEquals(Map.of("a", 1), PairsKt.toMap(new ArrayList<>(List.of(new ValuePair<>("a", 1)))));
        // For a repeated key the map keeps its first position but the last value: "b" stays first
        // and maps to 3.
        Map<?, ?> result = PairsKt.toMap(new ArrayList<>(List.of(new ValuePair<>("b", 1), new ValuePair<>("a", 2), new ValuePair<>("b", 3))));
        assertEquals(List.of("b", "a"), new ArrayList<>(result.keySet()));
        assertEquals(3, result.get("b"));
    }

    @Test
    public void singletonProviderGivesTheAppCache() {
        assertSame(AppCache.getInstance(), new SingletonProvider(new AppComponents(null, null, null, null)).get());
        // Null components fail with NullPointerException only when get is called, not at
        // construction.
        assertThrows(NullPointerException.class, () -> new SingletonProvider(null).get());
    }

    @Test
    public void eventLoopRunsTasksInOrderOnePerCall() {
        // dispatch is left empty, so tasks run only when processNextEvent is called.
        EventLoop loop = new EventLoop() {
            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
            }
        };
        List<Integer> ran = new ArrayList<>();
        // An empty queue reports false, which is what ends the drain loop below.
        assertFalse(loop.processNextEvent());
        // Three taken first move the head, so the ring is full while wrapped and must unwrap as it grows
        for (int i = 0; i < 23; i++) {
            int n = i;
            loop.enqueue(new QueuedTask<Object>() {
                @Override
                public void run() {
                    ran.add(n);
                }
            });
            // Each of the first three tasks is run at once, so 3 of the 23 have run when enqueuing
            // ends and 20 wait.
            if (i < 3) assertTrue(loop.processNextEvent());
        }
        assertEquals(3, ran.size());
        while (loop.processNextEvent()) ;
        // Every task ran once, in the order queued, across the ring's wrap and growth.
        for (int i = 0; i < 23; i++) assertEquals(i, (int) ran.get(i));
        assertEquals(23, ran.size());
    }

    @Test
    public void createHandlerIsAsynchronousOnItsLooper() {
        // SDK_INT is forced to 27 and then 35, either side of API 28, which added
        // Handler.createAsync; both times the message must come out asynchronous on the given
        // looper.
        for (int sdk : new int[]{27, 35}) {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            Looper looper = Looper.getMainLooper();
            Handler handler = MainHandlerKt.createHandler(looper);
            Message message = handler.obtainMessage();
            handler.sendMessage(message);
            assertSame(looper, handler.getLooper());
            assertTrue(message.isAsynchronous());
        }
        // mainDispatcher is private to MainHandlerKt, so it is read by reflection; its handler
        // must be bound to the main looper.
        HandlerDispatcher main = ReflectionHelpers.getStaticField(MainHandlerKt.class, "mainDispatcher");
        assertSame(Looper.getMainLooper(), main.getHandler().getLooper());
    }

    @Test
    public void allViewsIsDepthFirstParentFirst() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context), group = new LinearLayout(context);
        View a = new View(context), b = new View(context), c = new View(context);
        root.addView(a);
        root.addView(group);
        group.addView(b);
        root.addView(c);
        // Parents come before their children, depth first: group precedes b, and c follows group's
        // subtree; root itself is left out.
        assertEquals(List.of(a, group, b, c), SequencesKt.toList(AllViewsCoroutineKt.childViews(root)));
    }

    @Test
    public void suppressedExceptions() {
        SuppressedExceptions exceptions = new SuppressedExceptions();
        Throwable cause = new Exception(), other = new Exception();
        exceptions.addSuppressed(cause, other);
        assertArrayEquals(new Throwable[]{other}, cause.getSuppressed());
        // A throwable cannot suppress itself, and the failure reaches the caller wrapped in
        // InvocationTargetException, so addSuppressed calls through reflection and does not unwrap
        // it.
        Throwable thrown = assertThrows(Throwable.class, () -> exceptions.addSuppressed(cause, cause));
        assertEquals(java.lang.reflect.InvocationTargetException.class, thrown.getClass());
    }

    @Test
    public void resultReceiverStubDeliversTheSentResult() throws Exception {
        List<Object> received = new ArrayList<>();
        ResultReceiver.ReceiverBinder binder = new ResultReceiver.ReceiverBinder(new ResultReceiver() {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                received.add(resultCode);
                received.add(resultData == null ? null : resultData.getString("k"));
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Two transactions: flag 1 with result code 8 and a Bundle, then flag 0 with code 7 and
        // none; each parcel holds the interface token, the result code, a flag saying whether a
        // Bundle follows, then the Bundle.
        for (int flag = 1; flag >= 0; flag--) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
            data.writeInt(7 + flag);
            data.writeInt(flag);
            if (flag != 0) bundle.writeToParcel(data, 0);
            // A null reply parcel is accepted for this call.
            assertTrue(binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0));
        }
        assertEquals(Arrays.asList(8, "v", 7, null), received);

        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION writes the descriptor string into the reply.
        assertTrue(binder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(IResultReceiver.DESCRIPTOR, reply.readString());
    }

    @Test
    public void urlParserAndConnectionMessages() {
        // The space becomes %20 and é is percent-encoded as its UTF-8 bytes C3 A9; the query is
        // kept as given.
        assertEquals("http://127.0.0.1/a%20b/%C3%A9?q=1", UrlParser.parseUrl("http://127.0.0.1/a b/\u00e9?q=1").a.a.toExternalForm());
        // A non-ASCII host is converted to its ASCII Punycode form.
        assertEquals("xn--bcher-kva.example", UrlParser.parseUrl("http://b\u00fccher.example/").a.a.getHost());
        IllegalArgumentException malformed = assertThrows(IllegalArgumentException.class, () -> UrlParser.parseUrl("no url"));
        // Only the start of the message is checked, so more text may follow it.
        assertTrue(malformed.getMessage().startsWith("The supplied URL, 'no url', is malformed."));
    }
}
