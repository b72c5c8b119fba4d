package com.pelbenor.uibase.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * ViewModel 基类
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
