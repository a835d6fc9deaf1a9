/*
 * An UnPeekLiveData that logs the hash code of each posted value to Bugly before posting it.
 */
package com.galvonor.recorder.bridge;

import com.tencent.bugly.crashreport.BuglyLog;

public class RecordLiveData <T> extends UnPeekLiveData<T> {
	
	/*----------------------------------------重写父类方法------------------------------------------*/
	
	@Override
	public void postValue(T value) {
		BuglyLog.d("RecordLiveData", "sendHash : " + value.hashCode());
		super.postValue(value);
	}
	
}
