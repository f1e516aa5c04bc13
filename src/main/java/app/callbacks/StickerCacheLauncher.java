package app.callbacks;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import continuations.Continuation;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import functions.CoroutineFunction;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import lang.Unit;
import runtime.CoroutineHelpers;

/**
 * Outer coroutine that launches StickerCacheSaver on Dispatchers.b, inside whatever scope it was
 * invoked with.
 */
public final class StickerCacheLauncher extends SuspendLambda implements CoroutineFunction {

    public Object scope;

    public final CustomizeActivity activity;

    public StickerCacheLauncher(CustomizeActivity customizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = customizeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StickerCacheLauncher stickerCacheLauncher = (StickerCacheLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stickerCacheLauncher.invokeSuspend(unit);
        // The result of invokeSuspend is ignored; invoke always returns Unit.
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StickerCacheLauncher stickerCacheLauncher = new StickerCacheLauncher(this.activity, continuation);
        // The scope is kept from create so invokeSuspend can launch into it. Calling invokeSuspend
        // without create leaves scope null and the cast fails.
        stickerCacheLauncher.scope = obj;
        return stickerCacheLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);

        // launch returns without waiting, so this coroutine completes with Unit while the save is
        // still running.
        CoroutineHelpers.launch((CoroutineScope) this.scope, Dispatchers.b, new StickerCacheSaver(this.activity, null), 2);

        return Unit.INSTANCE;
    }
}
