/*
 * Shows the floating login layout as its content view and adds no behavior beyond that.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brirovia.ebitware.pueblobonitoapp.R

class LoginFloatingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_floating)
    }
}
