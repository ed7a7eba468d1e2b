package data.holder;

import android.content.Context;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.MotionEvent;

import com.google.android.gms.internal.ads.ap1;
import com.google.android.gms.internal.ads.ea2;
import com.google.android.gms.internal.ads.eb2;
import com.google.android.gms.internal.ads.ga2;
import com.google.android.gms.internal.ads.gs0;
import com.google.android.gms.internal.ads.ka0;
import com.google.android.gms.internal.ads.q30;
import com.google.android.gms.internal.ads.r30;
import com.google.android.gms.internal.ads.ra_2;
import com.google.android.gms.internal.ads.un1;
import com.google.android.gms.internal.ads.ya0;

import i3.c4_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import t.h_2;

import v.e_2;

import w2.f_2;

import x2.d_2;

import z2.c_2;

// Four-slot holder whose slots mean different things depending on the constructor used.
public final class ProviderHolder implements s2.b_2, q30 {

    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public ProviderHolder(Object primary, Object secondary, Object tertiary, Object quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Needs the slots filled by the four-argument constructor: a ka0, a Context, a String and a
     * c4_2. Other constructors leave slots whose casts here would fail.
     */
    public ya0 build() {
        gs0.j((Context) secondary, Context.class);
        gs0.j((String) tertiary, String.class);
        gs0.j((c4_2) quaternary, c4_2.class);
        return new ya0((ka0) primary, (Context) secondary, (String) tertiary, (c4_2) quaternary);
    }

    /**
     * Null input returns null. The flags give a single-line URL-safe string without '=' padding.
     */
    public static String encodeProtoToBase64(byte[] copy_b64) {
        if(copy_b64 == null) {
            return null;
        }
        eb2 eb2 = ra_2.x();
        eb2.i();
        ra_2.B((ra_2) eb2.r, 5);
        ea2 bytes = ga2.L(copy_b64, 0, copy_b64.length);
        eb2.i();
        ra_2.z((ra_2) eb2.r, bytes);
        return Base64.encodeToString(((ra_2) eb2.f()).F(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    // Depth-first topological ordering; throws when a cycle is found.
    public void visitNode(Object graph, ArrayList dagLinks, HashSet runningNodes) {
        // Nodes already in dagLinks are skipped. Meeting a node still on the current path means a
        // cycle. Edges come from secondary, so this works only on the no-arg layout.
        if(dagLinks.contains(graph)) {
            return;
        }
        if(runningNodes.contains(graph)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        runningNodes.add(graph);
        final ArrayList nodeLinks = (ArrayList) ((h_2) secondary).getOrDefault(graph, null);
        if(nodeLinks != null) {
            final int size = nodeLinks.size();
            int i = 0;
            do {
                if(i >= size) {
                    break;
                }
                Object o = nodeLinks.get(i);
                visitNode(o, dagLinks, runningNodes);
                ++i;
            } while(true);
        }
        // The node leaves the running set before it is appended. A later visit then sees it as
        // finished rather than cyclic, and every dependency precedes its dependents in dagLinks.
        runningNodes.remove(graph);
        dagLinks.add(graph);
    }

    /**
     * Only primary is set; the other three slots stay null.
     */
    public ProviderHolder(ka0 params) {
        this.primary = params;
    }

    /**
     * The fourth slot is always the fixed default c_2.a_2.a and is not taken from a parameter.
     */
    public ProviderHolder(v9.a_2 first, v9.a_2 second, v2.f_2 third) {
        c_2 defaultInstance = c_2.a_2.a;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.quaternary = defaultInstance;
    }

    /**
     * The layout used by visitNode: secondary maps each node to its list of dependencies, tertiary
     * is a list and quaternary a set.
     */
    public ProviderHolder() {
        this.primary = new e_2(10, 1);
        this.secondary = new h_2();
        this.tertiary =new ArrayList();
        this.quaternary = new HashSet();
    }

    /**
     * Writes a "params" object that holds a "firstline" object with uri and verb, then the
     * headers. A "body" with the payload in default Base64 is written only when the
     * payload is non-null.
     */
    @Override
    public void b(JsonWriter jsonWriter) throws IOException {
        final String uri = (String) this.primary, verb= (String) this.secondary;
        final Map header = (Map) this.tertiary;
        final byte[] payload = (byte[]) this.quaternary;
        final Object fields = r30.b;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("uri").value(uri);
        jsonWriter.name("verb").value(verb);
        jsonWriter.endObject();
        r30.e(jsonWriter, header);
        if (payload != null) {
            jsonWriter.name("body").value(Base64.encodeToString(payload, Base64.DEFAULT));
        }
        jsonWriter.endObject();
    }

    @Override
    public Object get() {
        final Context context = (Context) ((v9.a_2) this.primary).get();
        final d_2 clientConfig = (d_2) ((v9.a_2) this.secondary).get();
        final f_2 serviceConfig = (f_2) ((v9.a_2) this.tertiary).get();
        final z2.a_2 dependency = (z2.a_2) ((v9.a_2) this.quaternary).get();
        return new w2.d_2(context, clientConfig, serviceConfig);
    }

    /**
     * Calls the no-arg method "init" on primary through reflection. Any failure, including a
     * non-Boolean result, becomes ap1 with code 2001. These methods are synchronized so calls on
     * primary never interleave.
     */
    public synchronized boolean initNative() throws ap1 {
        try {
            return ((Boolean) this.primary.getClass().getDeclaredMethod("init").invoke(this.primary)).booleanValue();
        } catch (Exception e) {
            throw new ap1(2001, e);
        }
    }

    /**
     * Same pattern with method "lcs"; failures, including a non-Integer result, become ap1 code
     * 2006.
     */
    public synchronized int getLcsValue() throws ap1 {
        try {
            return ((Integer) this.primary.getClass().getDeclaredMethod("lcs").invoke(this.primary)).intValue();
        } catch (Exception e) {
            throw new ap1(2006, e);
        }
    }
    /**
     * On success, the elapsed milliseconds of "close" are reported to quaternary under 3001.
     * Failures become ap1 code 2003.
     */
    public synchronized void closeNative() throws ap1 {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            this.primary.getClass().getDeclaredMethod("close").invoke(this.primary);
            ((un1) this.quaternary).d(3001, System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e) {
            throw new ap1(2003, e);
        }
    }
    /**
     * Passes "he" a map of "t" (a fresh Throwable), "aid" (null) and "evt" (the event). The
     * elapsed time is reported under 3003, and failures become ap1 code 2005.
     */
    public synchronized void sendTouchEvent(MotionEvent motionEvent) throws ap1 {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            HashMap hashMap = new HashMap();
            hashMap.put("t", new Throwable());
            hashMap.put("aid", null);
            hashMap.put("evt", motionEvent);
            this.primary.getClass().getDeclaredMethod("he", Map.class).invoke(this.primary, hashMap);
            ((un1) this.quaternary).d(3003, System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e) {
            throw new ap1(2005, e);
        }
    }
    /**
     * Unlike the other calls, this one never throws. A failure is reported under 2007 with the
     * elapsed time and the exception, and null is returned. The first map argument to "xss" is
     * always null.
     */
    public synchronized byte[] computeSignature(HashMap hashMap) {
        long startMillis;
        startMillis = System.currentTimeMillis();
        try {
            return (byte[]) this.primary.getClass().getDeclaredMethod("xss", new Class[]{Map.class, Map.class}).invoke(this.primary, new Object[]{null, hashMap});
        } catch (Exception e) {
            ((un1) this.quaternary).c(2007, System.currentTimeMillis() - startMillis, e);
            return null;
        }
    }
}
