/*
 * Worker thread that serves permission requests one at a time from a blocking queue. For each
 * request it registers a ReceiverCallbackRunnable for the bridge broadcast and starts
 * BridgeActivity with KEY_TYPE set to the request type. It then waits on its own monitor, and
 * takes the next request only after something calls notify on this thread object.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

import com.yanzhenjie.permission.bridge.BridgeActivity;

import java.util.concurrent.BlockingQueue;

public final class PermissionRequestThread extends Thread implements ReceiverCallbackRunnable.Callback {
	public final BlockingQueue<PermissionRequest> requestQueue;

	public ReceiverCallbackRunnable currentReceiver;

	public PermissionRequest currentRequest;

	public PermissionRequestThread(BlockingQueue<PermissionRequest> queue) {
		this.requestQueue = queue;
	}

	// Opens the bridge activity for the type of the current request.
	public final void dispatchRequest() {
		// Types 1 to 7 each start BridgeActivity with their own number as KEY_TYPE; only type 2
		// adds the permission array, and any other type starts nothing.
		switch (currentRequest.type) {
			case 1: {
				ActivityBridge2 bridge = currentRequest.bridge;
				Intent intent = new Intent(bridge.getContext(), BridgeActivity.class);
				intent.putExtra("KEY_TYPE", 1);
				bridge.startActivity(intent);
				break;
			}
			case 2: {
				ActivityBridge2 bridge = currentRequest.bridge;
				String[] permissions = currentRequest.permissions;
				Intent intent = new Intent(bridge.getContext(), BridgeActivity.class);
				intent.putExtra("KEY_TYPE", 2);
				intent.putExtra("KEY_PERMISSIONS", permissions);
				bridge.startActivity(intent);
				break;
			}
			case 3: {
				ActivityBridge2 bridge = currentRequest.bridge;
				Intent intent = new Intent(bridge.getContext(), BridgeActivity.class);
				intent.putExtra("KEY_TYPE", 3);
				bridge.startActivity(intent);
				break;
			}
			case 4: {
				ActivityBridge2 bridge = currentRequest.bridge;
				Intent intent = new Intent(bridge.getContext(), BridgeActivity.class);
				intent.putExtra("KEY_TYPE", 4);
				bridge.startActivity(intent);
				break;
			}
			case 5: {
				ActivityBridge2 bridge = currentRequest.bridge;
				Intent intent = new Intent(bridge.getContext(), BridgeActivity.class);
				intent.putExtra("KEY_TYPE", 5);
				bridge.startActivity(intent);
				break;
			}
			case 6: {
				ActivityBridge2 bridge = currentRequest.bridge;
				Intent intent = new Intent(bridge.getContext(), BridgeActivity.class);
				intent.putExtra("KEY_TYPE", 6);
				bridge.startActivity(intent);
				break;
			}
			case 7: {
				ActivityBridge2 bridge = currentRequest.bridge;
				Intent intent = new Intent(bridge.getContext(), BridgeActivity.class);
				intent.putExtra("KEY_TYPE", 7);
				bridge.startActivity(intent);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void run() {
		// The loop never exits.
		while (true) {
			// Holding this monitor makes wait legal; wait releases it, so another thread can
			// synchronize on this object and notify.
			synchronized (this) {
				try {
					// take blocks until a request arrives; an interrupt here skips to the next
					// iteration with nothing registered.
					currentRequest = requestQueue.take();
				} catch (InterruptedException ignored) {
					continue;
				}
				currentReceiver = new ReceiverCallbackRunnable(currentRequest.bridge.getContext(), this);
				IntentFilter filter = new IntentFilter("com.yanzhenjie.permission.bridge");
				// The receiver is registered before the activity starts, so a broadcast sent by
				// that activity cannot arrive before anything is listening.
				currentReceiver.context.registerReceiver(currentReceiver, filter);
				dispatchRequest();
				try {
					// An interrupted wait is printed and the loop moves on to take the next
					// request.
					wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
