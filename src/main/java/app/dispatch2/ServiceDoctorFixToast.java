/*
 * Coroutine body that shows one of two short toasts on the service doctor activity. Kind 0 uses
 * the string service_doctor_fix_phantom_attempted and any other kind uses
 * service_doctor_fix_requires_service. invoke builds a fresh instance through create, carrying
 * over the activity and kind, then runs invokeSuspend on it with Unit. Each call therefore gets
 * its own continuation.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.ServiceDoctorActivity;

import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutine.ArityLambdaSimple;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ServiceDoctorFixToast extends ArityLambdaSimple implements Function2<Object, Object, Object> {
    // Selects which toast this instance shows.
    public final int kind;
    public final ServiceDoctorActivity activity;

    public ServiceDoctorFixToast(ServiceDoctorActivity serviceDoctorActivity, Continuation continuation, int i) {
        // Arity 2 matches the two-argument invoke below.
        super(2, continuation);
        this.kind = i;
        this.activity = serviceDoctorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // invoke always returns Unit rather than the body's result; both bodies return
                // Unit anyway.
                ServiceDoctorFixToast toast = (ServiceDoctorFixToast) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                toast.invokeSuspend(unit);
                return unit;
            default:
                ServiceDoctorFixToast toast2 = (ServiceDoctorFixToast) create(obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                toast2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // Rethrows when the resumed result holds a failure, so no toast is shown in that
                // case.
                ResultKt.throwOnFailure(result);
                Toast.makeText(this.activity, R.string.service_doctor_fix_phantom_attempted, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                Toast.makeText(this.activity, R.string.service_doctor_fix_requires_service, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps kind 0 as 0 and maps every other kind to 1, which behaves the same as any
        // non-zero kind.
        switch (this.kind) {
            case 0:
                return new ServiceDoctorFixToast(this.activity, continuation, 0);
            default:
                return new ServiceDoctorFixToast(this.activity, continuation, 1);
        }
    }
}
