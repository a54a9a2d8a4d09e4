/*
 * Lets Java code register lambdas under integer indices, which the script side calls by sending
 * JSON; each result goes back as JSON. The typed register methods all pass to registerTarget,
 * which stores the target and its apply method in a static map. invokeFromJson takes
 * {"id":7,"fn":2,"data":["a",3]}, calls entry 2 with "a" and 3, and hands the result to
 * sendCallback. sendCallback then calls ThirdParty.callback with {"data":[result],"id":7}.
 * Registering an index again replaces the earlier entry.
 */
package app.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallbackBridge {

    private static Map<Integer, MethodRef> callbacks = new HashMap<>();

    public static <R> void registerSupplier(int index, Supplier<R> supplier) {
        registerTarget(index, supplier);
    }

    public static void registerAction(int index, Action0 action) {
        registerTarget(index, action);
    }

    public static <A1, R> void registerFunction(int index, Function1<A1, R> func) {
        registerTarget(index, func);
    }

    public static <A1> void registerConsumer(int index, Action1<A1> consumer) {
        registerTarget(index, consumer);
    }

    public static <A1, A2> void registerBiConsumer(int index, Action2<A1, A2> action) {
        registerTarget(index, action);
    }

    public static <A1, A2, A3> void registerTriConsumer(int index, Action3<A1, A2, A3> action) {
        registerTarget(index, action);
    }

    public static <A1, A2, A3, A4> void registerQuadConsumer(int index, Action4<A1, A2, A3, A4> action) {
        registerTarget(index, action);
    }

    public static <A1, A2, A3, A4, A5> void registerPentaConsumer(int index, Action5<A1, A2, A3, A4, A5> action) {
        registerTarget(index, action);
    }

    // Stores the target's "apply" method so it can be invoked reflectively later
    private static void registerTarget(int index, Object target) {
        // The loop stops at the first method it matches. When none matches, nothing is stored and
        // the index stays unregistered.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName() == "apply") {
                callbacks.put(index, new MethodRef(target, method));
                return;
            }
        }

    }

    private static Object invokeCallback(int fn, JSONArray data)
            throws InvocationTargetException, IllegalAccessException, JSONException {
        // An unknown fn is not an error: null comes back, and invokeFromJson still sends a reply
        // carrying null under the request id.
        if (!callbacks.containsKey(fn)) {
            return null;
        }
        // Each JSON element becomes one positional argument. The data array's length must equal
        // the apply method's parameter count, or invoke throws; invokeFromJson catches and prints
        // that without replying.
        Object[] args = new Object[data.length()];
        for (int i = 0; i < data.length(); i++) {
            args[i] = data.get(i);
        }
        MethodRef ref = callbacks.get(fn);
        return ref.method.invoke(ref.target, args);
    }

    public static void invokeFromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            int id = obj.getInt("id");
            int fn = obj.getInt("fn");
            // A missing id, fn or data key throws JSONException before anything runs, and it is
            // printed rather than propagated, so the script gets no reply. A void target returns
            // null, which is sent as the reply's only element.
            sendCallback(id, invokeCallback(fn, obj.getJSONArray("data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The varargs become the reply's data array in order, so sendCallback(3, "ok", 1) sends
     * {"data":["ok",1],"id":3}.
     */
    public static void sendCallback(int id, Object... objs) {
    	try {
	        JSONArray array = new JSONArray();
	        for (int i = 0; i < objs.length; i++) {
	            array.put(i, objs[i]);
	        }
	        JSONObject object = new JSONObject();
	        object.put("data", array);
	        object.put("id", id);

	        String str = object.toString();


			JsBridge.callFunction("ThirdParty.callback",str);
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    	
    }

    private static class MethodRef {
        Method method;
        Object target;

        MethodRef(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    public static void setActivity(Cocos2dxActivity activity) {
    }

    @FunctionalInterface
    public static interface Supplier<R> {
        R apply();
    }

    @FunctionalInterface
    public static interface Action0 {
        void apply();
    }

    @FunctionalInterface
    public static interface Function1<A1, R> {
        R apply(A1 a1);
    }

    @FunctionalInterface
    public static interface Action1<A1> {
        void apply(A1 a1);
    }

    @FunctionalInterface
    public static interface Action2<A1, A2> {
        void apply(A1 a1, A2 a2);
    }

    @FunctionalInterface
    public static interface Action3<A1, A2, A3> {
        void apply(A1 a1, A2 a2, A3 a3);
    }

    @FunctionalInterface
    public static interface Action4<A1, A2, A3, A4> {
        void apply(A1 a1, A2 a2, A3 a3, A4 a4);
    }

    @FunctionalInterface
    public static interface Action5<A1, A2, A3, A4, A5> {
        void apply(A1 a1, A2 a2, A3 a3, A4 a4, A5 a5);
    }
}
