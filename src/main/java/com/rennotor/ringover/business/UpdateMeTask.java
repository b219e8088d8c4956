/*
 * run() performs one completion step on a MeViewModelImpl chosen by taskId: id 1 passes a
 * completion message to cc.c_2.a.a and then calls refresh(), while id 0 and every other id set
 * stateLiveData to Boolean.FALSE.
 */
package com.rennotor.ringover.business;

public final class UpdateMeTask implements r9.a_2 {

    public final int taskId;
    public final MeViewModelImpl viewModel;

    public UpdateMeTask(MeViewModelImpl meViewModelImpl, int taskId) {
        this.taskId = taskId;
        this.viewModel = meViewModelImpl;
    }

    @Override
    public final void run() {
        int id = this.taskId;
        MeViewModelImpl meViewModelImpl = this.viewModel;
        switch (id) {
            case 0:
                e7.t0_2.l(meViewModelImpl, "this$0");
                meViewModelImpl.stateLiveData.setValue(Boolean.FALSE);
                return;
            case 1:
                e7.t0_2.l(meViewModelImpl, "this$0");
                cc.c_2.a.a("updateMeUseCase => completed");
                // After a successful update the user is fetched again, so screens show the new value.
                meViewModelImpl.refresh();
                return;
            // Negative ids and ids above 1 reach this branch and act exactly like id 0.
            default:
                e7.t0_2.l(meViewModelImpl, "this$0");
                meViewModelImpl.stateLiveData.setValue(Boolean.FALSE);
                return;
        }
    }
}
