/*
 * A two-argument suspend lambda written out as a class. create copies the activity into a new
 * instance bound to the given scope, and invoke calls create and then invokeSuspend. invokeSuspend
 * starts the cache save without waiting for it.
 */
package app.callbacks;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Outer coroutine that launches StickerCacheSaver on Dispatchers.IO, inside whatever scope it was
 * invoked with.
 */
public final class StickerCacheLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Only create sets this. invokeSuspend casts it to CoroutineScope, so an instance run without
     * going through create fails there.
     */
    public Object scope;

    public final CustomizeActivity activity;

    public StickerCacheLauncher(CustomizeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke ignores invokeSuspend's return value and yields Unit, because launch returns
        // without suspending.
        StickerCacheLauncher stickerCacheLauncher = (StickerCacheLauncher) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        stickerCacheLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StickerCacheLauncher stickerCacheLauncher = new StickerCacheLauncher(this.activity, continuation);
        stickerCacheLauncher.scope = value;
        return stickerCacheLauncher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The child job is launched in the caller's scope, so cancelling that scope also cancels
        // the save.
        BuildersKt.launch((CoroutineScope) this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StickerCacheSaver(this.activity, null));

        return Unit.INSTANCE;
    }
}
