/*
 * Abstract contract for the contact-details screen model. Implementations bind to a MeViewModel
 * and accept field edits through the setters. They act on those edits with saveContact,
 * deleteContact and the call and recording methods. Details, call logs and loading are published
 * through raw LiveData getters, with no element type fixed here.
 */
package com.rennotor.ringover.ui.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;

public abstract class ContactDetailsViewModel extends ViewModel {
    
    public abstract void bindMe(MeViewModel parentViewModel);
    
    public abstract void setName(String name);
    
    public abstract void setEmail(String email);
    
    public abstract void setCompany(String company);
    
    public abstract void setNotes(String notes);
    
    public abstract void saveContact();
    
    public abstract void toggleRecording();
    
    public abstract void deleteContact();
    
    public abstract void dismissDialog();
    
    public abstract void startCall();
    
    public abstract void selectCallLog(long id);
    
    public abstract LiveData getContactDetails();

    public abstract void updatePhoneType(RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType, String number);

    
    public abstract LiveData getCallLogs();
    
    public abstract LiveData getLoading();
}
