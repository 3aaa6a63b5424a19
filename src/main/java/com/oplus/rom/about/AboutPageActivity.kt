/*
 * Hosts the about page: it inflates a layout with a fragment container and places a new
 * AboutPageFragment in it. Orientation follows the user's rotation setting whatever the fold
 * status.
 */
package com.oplus.rom.about

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.coui.appcompat.baseview.base.COUIBaseActivity
import com.oplus.rom.R

class AboutPageActivity : COUIBaseActivity() {
    override fun getOrientation(foldStatus: Int): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_page)
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, AboutPageFragment())
        transaction.commit()
    }
}
