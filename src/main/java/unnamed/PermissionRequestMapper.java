/*
 * Maps one trigger value to an Observable of Permission results, one per requested permission, in
 * the order given. Granted and policy-revoked permissions resolve at once. Any other permission
 * shares a pending subject kept in the helper fragment. Permissions with no subject yet are
 * requested in a single batch.
 */
package unnamed;

import android.app.Fragment;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Objects;

public class PermissionRequestMapper implements ThrowingFunction {
    public final RxPermissionsHelper requester;
    public final String[] permissions;

    public PermissionRequestMapper(RxPermissionsHelper rxPermissionsHelper, String[] strArr) {
        this.requester = rxPermissionsHelper;
        this.permissions = strArr;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        RxPermissionsHelper requester = this.requester;
        String[] permissions = this.permissions;
        Objects.requireNonNull(requester);
        // The list holds one source per array entry, in array order. The unrequested list collects
        // only permissions that have no subject yet.
        ArrayList list = new ArrayList<>(permissions.length);
        ArrayList unrequested = new ArrayList<>();
        for (String permission : permissions) {
            // Throws NullPointerException if the helper has no fragment attached.
            Objects.requireNonNull(requester.fragment);
            int sdkInt = Build.VERSION.SDK_INT;
            // runtime permissions only exist from API 23 on
            boolean granted = sdkInt < 23
                    || requester.fragment.getActivity().checkSelfPermission(permission) == 0;
            if (granted) {
                list.add(Observable.just(new Permission(permission, true, false)));
            } else {
                Fragment fragment = requester.fragment;
                // The sdkInt check always holds here, because below API 23 every permission was
                // already treated as granted.
                boolean revoked = sdkInt >= 23 && fragment.getActivity().getPackageManager()
                        .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName());
                if (revoked) {
                    list.add(Observable.just(new Permission(permission, false, false)));
                } else {
                    PublishingSubject<Permission> subject = requester.fragment.subjects.get(permission);
                    // A duplicate entry, or a permission already pending, reuses the stored
                    // subject. It is not requested again but still appears in the list.
                    if (subject == null) {
                        unrequested.add(permission);
                        subject = new PublishingSubject<>();
                        requester.fragment.subjects.put(permission, subject);
                    }
                    list.add(subject);
                }
            }
        }
        if (!unrequested.isEmpty()) {
            String[] toRequest = (String[]) unrequested.toArray(new String[unrequested.size()]);
            PermissionsFragment fragment = requester.fragment;
            TextUtils.join(", ", toRequest);
            Objects.requireNonNull(fragment);
            // Example: CAMERA granted and RECORD_AUDIO new gives the list [just(CAMERA granted),
            // subject], and only RECORD_AUDIO is requested, with code 42.
            requester.fragment.requestPermissions(toRequest, 42);
        }
        Observable source = RxUtils.onAssembly(new ObservableFromIterable<>(list));
        int prefetch = FlowableBase.BUFFER_SIZE;
        Objects.requireNonNull(source, "sources is null");
        ValidationHelper.verifyPositive(prefetch, "prefetch");
        // ConcatMap over the sources subscribes to them one at a time, so results arrive in input
        // order. Each subject must complete before the next source is read.
        return RxUtils.onAssembly(new ObservableConcatMap<>(source, FunctionUtils.IDENTITY, prefetch, ErrorMode.IMMEDIATE));
    }
}
