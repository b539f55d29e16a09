/*
 * Exposes the notification settings to observers as read-only LiveData: whether notifications are
 * on and the chosen time, each wrapped in a Result. The ViewModel never writes these values; it
 * hands the mutable holders to the read use cases in init. Each action starts a coroutine in
 * viewModelScope and returns at once, with no completion signal, and clearing the ViewModel
 * cancels any pending work.
 */
package com.cyritec.haema.ui.settings.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.setting.GetNotificationOnUseCase
import com.cyritec.haema.domain.usecase.setting.GetNotificationTimeUseCase
import com.cyritec.haema.domain.usecase.setting.NotificationOffUseCase
import com.cyritec.haema.domain.usecase.setting.NotificationOnUseCase
import com.cyritec.haema.domain.usecase.setting.SetNotificationTimeUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val notificationOffUseCase: NotificationOffUseCase,
    private val notificationOnUseCase : NotificationOnUseCase,
    private val getNotificationOnUseCase: GetNotificationOnUseCase,
    private val getNotificationTimeUseCase: GetNotificationTimeUseCase,
    private val setNotificationTimeUseCase: SetNotificationTimeUseCase
) : ViewModel() {

    private val _notificationOn = MutableLiveData<Result<Boolean>>()
    val notificationOn : LiveData<Result<Boolean>> = _notificationOn

    private val _notificationTime = MutableLiveData<Result<Long>>()
    val notificationTime : LiveData<Result<Long>> = _notificationTime

    /**
     * The two reads run as separate coroutines, so neither waits for the other and either stream
     * may fill first.
     */
    init {
        viewModelScope.launch {
            getNotificationOnUseCase(Unit,_notificationOn)
        }
        viewModelScope.launch {
            getNotificationTimeUseCase(Unit,_notificationTime)
        }
    }

    fun turnOnNotification(){
        viewModelScope.launch {
            notificationOnUseCase()
        }
    }
    fun turnOffNotification(){
        viewModelScope.launch {
            notificationOffUseCase()
        }
    }

    /**
     * The value goes to the use case unchanged; nothing here checks its range.
     */
    fun setNotificationTime(epochMilli: Long){
        viewModelScope.launch {
            setNotificationTimeUseCase(epochMilli)
        }
    }

    /**
     * Runs the same use case as turnOnNotification.
     */
    fun registerNotification(){
        viewModelScope.launch {
            notificationOnUseCase()
        }
    }
}
