/*
 * Builds the KYC upload screen. It inflates activity_kyc, binds every required view or fails,
 * labels the five document rows (PAN card, Aadhaar front, Aadhaar back, GST, shop) and gives each
 * row and the submit button its own ReportCallback variant. updateDocumentView takes a document
 * type and an attachment, stores the attachment in its field, fills the matching input and marks
 * the row with a success icon. For any role other than RETAILER, the screen also shows an "upload
 * for" section and launches the member loader, which reads getRepository. onMembersLoaded fills
 * the member spinner from a member list. Results from the ApiClient view model are observed for
 * the activity's lifetime.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.dispatch2.IntentCompat;

import common.ActivityKycBinding;
import app.dispatch3.TypedDelegate;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.preference.AppDatabase;

import app.util.ClickBinder;

import app.handlers.ActivityLoadCoroutine;
import app.handlers.DelegatingCallback;
import handlers.RadioCheckListener;
import app.handlers.ReportCallback;
import handlers.ViewModelSupplier;

import finder.ViewFinder;

import rows.ComplaintBinding;

import java.io.Serializable;
import java.util.ArrayList;

import app.session.UserRole;
import app.session.SessionPrefs;

import merchant.mr.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import documents.Attachment;
import documents.AttachmentType;

import navigation.NavData;

import app.util.CoroutineUtils;

import app.qualelin.handler.ActionHandler;

import app.scanner.CustomerDialogBinding;

public final class KYCActivity extends ParentActivity {
	/**
	 * Set once in onCreate and read through getBinding, which throws if onCreate has not reached
	 * the binding step.
	 */
	public ActivityKycBinding binding;
	/**
	 * Wraps the database DAO. It is assigned in onCreate before the member loader is launched, so
	 * getRepository is non-null by the time that loader runs.
	 */
	public TypedDelegate kycRepository;
	/**
	 * Built in onCreate with ActionHandler variant 6. getDocScanner throws until that line has
	 * run.
	 */
	public CustomerDialogBinding docScanner;
	/**
	 * Each of these five stays null until updateDocumentView receives a non-null attachment of its
	 * type. A later attachment of the same type replaces the earlier one.
	 */
	public Attachment panDocument;
	public Attachment aadhaarFrontDocument;
	public Attachment aadhaarBackDocument;
	public Attachment gstDocument;
	public Attachment shopDocument;
	/**
	 * Lazily created ApiClient view model. The three suppliers fill ViewModelLazy's store, factory
	 * and extras slots in that order, and the instance is first created when onCreate observes
	 * resultLiveData.
	 */
	public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new ViewModelSupplier(this, 1), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2));
	/**
	 * Holds the last list passed to onMembersLoaded, in the same order as the spinner entries.
	 */
	public final ArrayList members = new ArrayList<>();

	/** The Room repository under the name the member loader (ActivityLoadCoroutine 2) uses. */
	public final TypedDelegate getRepository() {
		return kycRepository;
	}

	/** Stored down-line members fill the "upload for" member spinner: "firm (code)" labels, member codes as values. */
	public final void onMembersLoaded(java.util.List list) {
		// Clearing before addAll replaces the list instead of appending, so repeated loads never
		// duplicate members. An empty list leaves members and both spinner lists empty.
		members.clear();
		members.addAll(list);
		ArrayList<String> names = new ArrayList<>();
		ArrayList<String> codes = new ArrayList<>();
		// names and codes grow together, so index k of the labels matches index k of the values.
		// For example, firm "Alpha Stores" with code "M12" gives label "Alpha Stores (M12)" and
		// value "M12". Any element that is not a MemberModel fails the cast with
		// ClassCastException.
		for (Object item : list) {
			models.MemberModel member = (models.MemberModel) item;
			names.add(member.firmName + " (" + member.memberCode + ")");
			codes.add(member.memberCode);
		}
		getBinding().spMember.setItems(names, codes, "Select Member");
	}

	/**
	 * Returns the binding built in onCreate or throws UninitializedPropertyAccessException. The
	 * throw null below is never reached; it only ends the method without a return value.
	 */
	public final ActivityKycBinding getBinding() {
		ActivityKycBinding activityKycBinding = this.binding;
		if (activityKycBinding != null) {
			return activityKycBinding;
		}
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}

	/**
	 * Uses the same guard as getBinding, for the scanner built near the end of onCreate.
	 */
	public final CustomerDialogBinding getDocScanner() {
		CustomerDialogBinding customerDialogBinding = this.docScanner;
		if (customerDialogBinding != null) {
			return customerDialogBinding;
		}
		Intrinsics.throwUninitializedPropertyAccessException("docScanner");
		throw null;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated without a parent. The root becomes the content view only after every required
		// child view has been found.
		View viewInflate = getLayoutInflater().inflate(com.elnolio.R.layout.activity_kyc, null, false);
		// i always holds the ID currently being looked up, so a null lookup falls through the
		// nested ifs to the final throw with that ID. For example, a missing etGST leaves i =
		// R.id.etGST, and the message names that resource.
		int i = com.elnolio.R.id.btnSubmit;
		Button button = (Button) ViewFinder.find(viewInflate, com.elnolio.R.id.btnSubmit);
		if (button != null) {
			i = com.elnolio.R.id.etAadhaar;
			SmartInputField smartInputField = (SmartInputField) ViewFinder.find(viewInflate, com.elnolio.R.id.etAadhaar);
			if (smartInputField != null) {
				i = com.elnolio.R.id.etGST;
				SmartInputField smartInputField2 = (SmartInputField) ViewFinder.find(viewInflate, com.elnolio.R.id.etGST);
				if (smartInputField2 != null) {
					i = com.elnolio.R.id.etPan;
					SmartInputField smartInputField3 = (SmartInputField) ViewFinder.find(viewInflate, com.elnolio.R.id.etPan);
					if (smartInputField3 != null) {
						i = com.elnolio.R.id.llUploadFor;
						LinearLayout linearLayout = (LinearLayout) ViewFinder.find(viewInflate, com.elnolio.R.id.llUploadFor);
						if (linearLayout != null) {
							// The inflated root is itself the LinearLayout, so it needs no lookup.
							LinearLayout linearLayout2 = (LinearLayout) viewInflate;
							i = com.elnolio.R.id.rbRT;
							RadioButton radioButton = (RadioButton) ViewFinder.find(viewInflate, com.elnolio.R.id.rbRT);
							if (radioButton != null) {
								i = com.elnolio.R.id.rbSelf;
								RadioButton radioButton2 = (RadioButton) ViewFinder.find(viewInflate, com.elnolio.R.id.rbSelf);
								if (radioButton2 != null) {
									i = com.elnolio.R.id.rgUploadType;
									// The radio group is only checked for presence; it is not kept
									// in the binding.
									if (((RadioGroup) ViewFinder.find(viewInflate, com.elnolio.R.id.rgUploadType)) != null) {
										i = com.elnolio.R.id.rowAadhaarBack;
										View viewFind = ViewFinder.find(viewInflate, com.elnolio.R.id.rowAadhaarBack);
										if (viewFind != null) {
											// Each document row is bound through the shared
											// ComplaintBinding, which exposes its title, subtitle,
											// icon and container views.
											ComplaintBinding complaintBindingBind = ComplaintBinding.bind(viewFind);
											i = com.elnolio.R.id.rowAadhaarFront;
											View viewFind2 = ViewFinder.find(viewInflate, com.elnolio.R.id.rowAadhaarFront);
											if (viewFind2 != null) {
												ComplaintBinding complaintBindingBind2 = ComplaintBinding.bind(viewFind2);
												i = com.elnolio.R.id.rowGST;
												View viewFind3 = ViewFinder.find(viewInflate, com.elnolio.R.id.rowGST);
												if (viewFind3 != null) {
													ComplaintBinding complaintBindingBind3 = ComplaintBinding.bind(viewFind3);
													i = com.elnolio.R.id.rowPanCard;
													View viewFind4 = ViewFinder.find(viewInflate, com.elnolio.R.id.rowPanCard);
													if (viewFind4 != null) {
														ComplaintBinding complaintBindingBind4 = ComplaintBinding.bind(viewFind4);
														i = com.elnolio.R.id.rowShop;
														View viewFind5 = ViewFinder.find(viewInflate, com.elnolio.R.id.rowShop);
														if (viewFind5 != null) {
															ComplaintBinding complaintBindingBind5 = ComplaintBinding.bind(viewFind5);
															i = com.elnolio.R.id.spMember;
															CommonSpinnerView commonSpinnerView = (CommonSpinnerView) ViewFinder.find(viewInflate, com.elnolio.R.id.spMember);
															if (commonSpinnerView != null) {
																this.binding = new ActivityKycBinding(linearLayout2, button, smartInputField, smartInputField2, smartInputField3, linearLayout, radioButton, radioButton2, complaintBindingBind, complaintBindingBind2, complaintBindingBind3, complaintBindingBind4, complaintBindingBind5, commonSpinnerView);
																setContentView((LinearLayout) getBinding().root);
																Intent intent = getIntent();
																Serializable serializable;
																// From API 33, NAV_DATA is read through
																// IntentCompat. Older releases use the untyped
																// getSerializableExtra, and any value that is not a
																// NavData becomes null.
																if (Build.VERSION.SDK_INT >= 33) {
																	serializable = IntentCompat.getNavData(intent);
																}
																else {
																	Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
																	serializable = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
																}
																NavData navData = (NavData) serializable;
																AppDatabase database = AppDatabase.Companion.getDatabase(this);
																this.kycRepository = new TypedDelegate(database.getDao());
																// A missing or wrong-typed NAV_DATA extra throws
																// NullPointerException here, before any row is
																// labelled.
																Intrinsics.checkNotNull(navData);
																setToolbarTitle(String.valueOf(navData.title));
																((TextView) ((ComplaintBinding) getBinding().rowPanCard).title).setText(getString(com.elnolio.R.string.lbl_pan_card));
																((TextView) ((ComplaintBinding) getBinding().rowPanCard).subtitle).setText(getString(com.elnolio.R.string.lbl_pan_card_sub));
																((TextView) ((ComplaintBinding) getBinding().rowAadhaarFront).title).setText(getString(com.elnolio.R.string.lbl_aadhaar_front));
																((TextView) ((ComplaintBinding) getBinding().rowAadhaarFront).subtitle).setText(getString(com.elnolio.R.string.lbl_aadhaar_front_sub));
																((TextView) ((ComplaintBinding) getBinding().rowAadhaarBack).title).setText(getString(com.elnolio.R.string.lbl_aadhaar_back));
																((TextView) ((ComplaintBinding) getBinding().rowAadhaarBack).subtitle).setText(getString(com.elnolio.R.string.lbl_aadhaar_back_sub));
																((TextView) ((ComplaintBinding) getBinding().rowGST).title).setText(getString(com.elnolio.R.string.lbl_gst));
																((TextView) ((ComplaintBinding) getBinding().rowGST).subtitle).setText(getString(com.elnolio.R.string.lbl_gst_sub));
																((TextView) ((ComplaintBinding) getBinding().rowShop).title).setText(getString(com.elnolio.R.string.lbl_shop));
																((TextView) ((ComplaintBinding) getBinding().rowShop).subtitle).setText(getString(com.elnolio.R.string.lbl_shop_sub));
																// getDocScanner only works from this point on.
																this.docScanner = new CustomerDialogBinding(this, new ActionHandler(6, this));
																// Retailers never see the upload-for section, never
																// load members and never get a listener on rbSelf.
																// Every other role gets all three.
																if (SessionPrefs.instance.getUserRole() != UserRole.RETAILER) {
																	((LinearLayout) getBinding().llUploadFor).setVisibility(View.VISIBLE);
																	((RadioButton) getBinding().rbSelf).setOnCheckedChangeListener(new RadioCheckListener(this, 0));
																	// Launched after kycRepository is assigned, because
																	// the loader reads it through getRepository. It runs
																	// in the lifecycle scope, so it is cancelled when
																	// the activity is destroyed.
																	CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ActivityLoadCoroutine(this, null, 2), 3);
																}
																((ApiClient) this.viewModel.getValue()).resultLiveData.observe(this, new DelegatingCallback(new ReportCallback(this, 0), 6));
																// Each document row's container gets its own
																// ReportCallback variant, 4 to 8 in the row order
																// PAN, Aadhaar front, Aadhaar back, GST, shop.
																// Submit uses variant 9.
																ComplaintBinding complaintBinding = (ComplaintBinding) getBinding().rowPanCard;
																ReportCallback reportCallback = new ReportCallback(this, 4);
																LinearLayout container = (LinearLayout) complaintBinding.container;
																ClickBinder.bind(container, reportCallback);
																ComplaintBinding complaintBinding2 = (ComplaintBinding) getBinding().rowAadhaarFront;
																ReportCallback reportCallback2 = new ReportCallback(this, 5);
																LinearLayout container2 = (LinearLayout) complaintBinding2.container;
																ClickBinder.bind(container2, reportCallback2);
																ComplaintBinding complaintBinding3 = (ComplaintBinding) getBinding().rowAadhaarBack;
																ReportCallback reportCallback3 = new ReportCallback(this, 6);
																LinearLayout container3 = (LinearLayout) complaintBinding3.container;
																ClickBinder.bind(container3, reportCallback3);
																ComplaintBinding complaintBinding4 = (ComplaintBinding) getBinding().rowGST;
																ReportCallback reportCallback4 = new ReportCallback(this, 7);
																LinearLayout container4 = (LinearLayout) complaintBinding4.container;
																ClickBinder.bind(container4, reportCallback4);
																ComplaintBinding complaintBinding5 = (ComplaintBinding) getBinding().rowShop;
																ReportCallback reportCallback5 = new ReportCallback(this, 8);
																LinearLayout container5 = (LinearLayout) complaintBinding5.container;
																ClickBinder.bind(container5, reportCallback5);
																Button btnSubmit = (Button) getBinding().btnSubmit;
																ClickBinder.bind(btnSubmit, new ReportCallback(this, 9));
																// This is the normal exit. Reaching the code after
																// the nested ifs means some required view was
																// absent.
																return;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName gives the package-qualified name, for example "com.elnolio:id/etGST".
		String resourceName = viewInflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Applies a returned attachment to its row. For the three types with a typed number (Aadhaar
	 * front, PAN, GST), the input is shown even when doc is null, so the number can be typed by
	 * hand. For the image-only types (Aadhaar back, shop), a null doc changes nothing.
	 */
	public final void updateDocumentView(AttachmentType docType, Attachment doc) {
		// By ordinal: 0 Aadhaar front, 1 Aadhaar back, 2 PAN card, 5 shop, 9 GST; others are ignored
		switch (docType.ordinal()) {
			case 0:
				if (doc != null) {
					aadhaarFrontDocument = doc;
					((SmartInputField) getBinding().etAadhaar).setText(doc.value);
					((ImageView) ((ComplaintBinding) getBinding().rowAadhaarFront).icon).setImageDrawable(getDrawable(com.elnolio.R.drawable.ic_success));
					// A null or empty value leaves the field blank and moves focus there. For
					// example, value "" sets empty text, still shows the success icon and focuses
					// etAadhaar.
					String str3 = doc.value;
					if (str3 == null || str3.length() == 0) {
						((SmartInputField) getBinding().etAadhaar).requestFocus();
					}
				}
				((SmartInputField) getBinding().etAadhaar).setVisibility(View.VISIBLE);
				return;
			case 1:
				if (doc != null) {
					aadhaarBackDocument = doc;
					((ImageView) ((ComplaintBinding) getBinding().rowAadhaarBack).icon).setImageDrawable(getDrawable(com.elnolio.R.drawable.ic_success));
				}
				return;
			// PAN follows the same steps as case 0, using etPan and rowPanCard.
			case 2:
				if (doc != null) {
					panDocument = doc;
					((SmartInputField) getBinding().etPan).setText(doc.value);
					((ImageView) ((ComplaintBinding) getBinding().rowPanCard).icon).setImageDrawable(getDrawable(com.elnolio.R.drawable.ic_success));
					String str = doc.value;
					if (str == null || str.length() == 0) {
						((SmartInputField) getBinding().etPan).requestFocus();
					}
				}
				((SmartInputField) getBinding().etPan).setVisibility(View.VISIBLE);
				return;
			case 5:
				if (doc != null) {
					shopDocument = doc;
					((ImageView) ((ComplaintBinding) getBinding().rowShop).icon).setImageDrawable(getDrawable(com.elnolio.R.drawable.ic_success));
				}
				return;
			// GST follows the same steps as case 0, using etGST and rowGST.
			case 9:
				if (doc != null) {
					gstDocument = doc;
					((SmartInputField) getBinding().etGST).setText(doc.value);
					((ImageView) ((ComplaintBinding) getBinding().rowGST).icon).setImageDrawable(getDrawable(com.elnolio.R.drawable.ic_success));
					String str2 = doc.value;
					if (str2 == null || str2.length() == 0) {
						((SmartInputField) getBinding().etGST).requestFocus();
					}
				}
				((SmartInputField) getBinding().etGST).setVisibility(View.VISIBLE);
				return;
			default:
				return;
		}
	}
}
