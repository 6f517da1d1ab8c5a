/*
 * Looks up a resource id at runtime by type and name in the app's own package, returning 0 when
 * nothing matches.
 */
package com.example.xykjsdk;

import android.content.Context;

/**
 * 按类型和名称取资源id
 */
public class MResource {
	public static int getIdByName(Context context, String className, String name) {
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}
}
