// Stand-in for the device services' instance id (the real library can't be had here): the id is
// a random UUID made once and kept in the app's SharedPreferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class InstanceID
{
    private final SharedPreferences mPrefs;

    private InstanceID(Context context)
    {
        mPrefs = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context)
    {
        return new InstanceID(context.getApplicationContext());
    }

    public String getId()
    {
        String id = mPrefs.getString("id", null);
        if (id == null)
        {
            id = UUID.randomUUID().toString();
            mPrefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
