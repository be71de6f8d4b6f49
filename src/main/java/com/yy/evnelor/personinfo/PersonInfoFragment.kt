/*
 * Edits the signed-in user's profile: nickname, grade, gender, an about-me text and an avatar, and
 * saves it through PersonInfoViewModel. The profile comes from the activity-scoped
 * ProfileInfoViewModel. It is read once in onCreate, then observed in initView, which fills the
 * fields and treats a grade above 0 as a profile saved before. initView does its view lookups,
 * observer and listener setup once, guarded by needsInit. A new avatar arrives as a
 * SubmitImageInfo message in handlePicture and is held until save. The save click builds a
 * ProfileEntity and reports change flags, and the save-result observer shows a toast and pops the
 * fragment on success.
 */
package com.yy.evnelor.personinfo

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.EvnelorLoadingDialogProvider
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.login.loginviewmodel.LoginViewModel
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.list.model.SubmitImageInfo
import com.yy.evnelor.invite.school.SchoolInfoHelper
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.personinfo.model.ClassEntity
import com.yy.evnelor.personinfo.model.PersonInfoViewModel
import com.yy.evnelor.personinfo.ui.IPersonView
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

import app.login.LoginUidStore
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.report2.EventReporter
import app.report.profile.ModifyProfileDialog
import app.nav.WindowUiUtils
import app.util2.SharedPrefsManager
import app.evnelor.text.util.network.LoginChecker
import module.core.event.bus.EventBus

import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModel

import java.util.regex.Pattern

@PresenterAttach(pClass = PersonInfoPresenter::class)
class PersonInfoFragment : LoginStateFragment<IPersonPresenter, IPersonView>(), IPersonView {

    companion object {
        /**
         * Bundle key read in parseArguments; the private property of the same name holds the value
         * it finds.
         */
        const val from = "from"
    }

    val logTag = "PersonInfoFragment"

    /**
     * Source string sent with the resume and save reports; empty when the argument is absent.
     */
    private var from = ""

    /**
     * Latest profile from ProfileInfoViewModel; null until loaded, so every read of it has a
     * fallback.
     */
    private var profileEntity: ProfileEntity? = null
    /**
     * Change flags sent with reportFlaggedEvent on save. nameChanged is recomputed on each name
     * edit, classChanged and avatarChanged only ever turn true, and genderChanged is set at save
     * time.
     */
    private var nameChanged = false
    private var classChanged = false
    private var avatarChanged = false
    private var genderChanged = false

    /**
     * Image received in handlePicture; its path is the last ProfileEntity argument on save, or
     * empty when none was chosen.
     */
    private var pendingPicture: SubmitImageInfo? = null

    private var rootView: ViewGroup? = null
    //姓名编辑
    private var nameEdit: EditText? = null
    //保存按钮
    private var saveView: TextView? = null
    //年级选择视图
    private var classView: TextView? = null
    //选中的年级
    private var selectedClass: ClassEntity? = null
    //班级数据。
    private var grade: String? = null


    private var infoView: View? = null
    //姓名后面的 x
    private var deleteIcon: ImageView? = null

    /**
     * Created on the first class click and reused, so later clicks reopen the same dialog with the
     * current grade preselected.
     */
    private var classDialog: ModifyProfileDialog? = null

    private val personViewModel by viewModels<PersonInfoViewModel>()
    private val mPersonWellatoUpload by lazy { EventReporter() }
    /**
     * Scoped to the activity, so this fragment shares one profile instance with others in the same
     * activity; null when there is no activity.
     */
    private val mProfileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.let { ViewModelProvider(it) .get(ProfileInfoViewModel::class.java) }
    }

    /**
     * Lets initView run its setup only once per fragment instance, since repeated runs would stack
     * duplicate watchers and observers.
     */
    private var needsInit = true

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun shouldShowStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not just while a view exists, so
        // handlePicture can receive pictures; unregistered in onDestroy.
        EventBus.register(this)
        // Takes the current profile snapshot before any view exists; the observer in initView
        // replaces it on each emission.
        if (isAdded && activity != null) {
            val profileInfo = mProfileInfoViewModel?.getProfileInfo()
            profileEntity = profileInfo?.value
        }
        this.setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
        // Owned by the fragment rather than its view. The loading dialog opened on save is hidden
        // first. Then a server error, success (toast and navigate back), failure with a message,
        // or a no-network toast when the message is empty.
        personViewModel.getSaveResult().observe(this) {
            Logger.debug(logTag) {
                "getSaveResultData $it"
            }
            EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading();
            if (it.isServerError) {
                ToastUtils.showToast(context, getString(R.string.service_error), Toast.LENGTH_LONG);
            } else if (it.isSuccess) {
                ToastUtils.showToast(context, getString(R.string.Successfully_saved), Toast.LENGTH_LONG);
                navigateBack();
            } else {
                if (it.msg.isNotEmpty()) {
                    ToastUtils.showToast(context, it.msg, Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_LONG);
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView =
            inflater.inflate(R.layout.personinfo_layout, container, false) as ViewGroup
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        // The first-visit flag is cleared only here, so every report during the first visit sends
        // "1" and later visits send "0".
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean("first_come_in", false).apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WindowUiUtils.hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Sends "1" while first_come_in is unset or true, else "0", on every resume.
        mPersonWellatoUpload.reportFromEvent(if (isFirstComeIn()) "1" else "0", from);
    }

    private fun isFirstComeIn():Boolean {
        // Defaults to true, so a fresh install counts as a first visit until onDestroy writes
        // false.
        return SharedPrefsManager.getDefaultPrefs().getBoolean("first_come_in", true)
    }

    private fun navigateBack() {
        // Flags loading on the shared view model before popping; popFragment is keyed by the class
        // hash code.
        mProfileInfoViewModel?.setLoading(true);
        EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading();
        NavManager.instance.popFragment(PersonInfoFragment::class.hashCode());
    }

    /**
     * Keeps an insertion only when all of its text matches the pattern of ASCII letters, digits,
     * space and the listed punctuation. Returning null keeps the input and "" drops it whole, so
     * pasting text with a single other character inserts nothing.
     */
    private object CharsetInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            var matcher = Pattern.compile("[A-Z0-9a-z!@#\$%^&*.~/{}|()'\"?><,.`+-=_\\[\\]:; ]+").matcher(source.toString())
            return if(matcher.matches()) {
                null
            } else {
                ""
            }
        }
    }

    /**
     * Set with the 100-character length filter on the about-me field in initView, which matches
     * the "n/100" counter.
     */
    private val charFilter = CharsetInputFilter
    private val lengthFilter = InputFilter.LengthFilter(100)

    private fun initListener() {
        view?.findViewById<ImageView>(R.id.mPersonAvatarUrl)?.setOnClickListener {
            showPhotoPicker()
        }

        view?.findViewById<ImageView>(R.id.mPersonTakePhoto)?.setOnClickListener {
            showPhotoPicker()
        }

        // Refreshes the counter after each change; e.g. 37 characters shows "37/100".
        view?.findViewById<EditText>(R.id.mEditAboutMe)?.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                view?.findViewById<TextView>(R.id.mTvWordLimit)?.text = "${s?.length}/100"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Clearing runs the watcher below, which hides this icon, disables save and restores the
        // hint.
        deleteIcon?.setOnClickListener {
            nameEdit?.setText("")
        }
        // Shows the delete icon only while the name has text.
        nameEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    if (!TextUtils.isEmpty(s)) {
                        deleteIcon?.visibility = View.VISIBLE
                    } else {
                        //删完后还原hint。
                        nameEdit?.setHint(R.string.profile_name_edit_hint)
                        deleteIcon?.visibility = View.GONE
                    }
                }
                // Programmatic setText calls also reach this watcher, so nameChanged compares the
                // text against the stored nickname.
                saveView?.isEnabled = !TextUtils.isEmpty(s?.toString())
                nameChanged = s?.toString() != profileEntity?.nickName
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Empty name and network are checked before the loading dialog opens, so these early
        // returns never leave it showing.
        saveView?.setOnClickListener {
            if (TextUtils.isEmpty(nameEdit?.text.toString())) {
                ToastUtils.showToast(context!!, "Name cannot be empty", Toast.LENGTH_LONG);
                return@setOnClickListener
            }
            if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
                ToastUtils.showToast(context!!, getString(R.string.no_net), Toast.LENGTH_LONG);
                return@setOnClickListener
            }
            //打开loading页。
            EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.loadingShowBg(true);
            // With no grade chosen, the stored grade is used, or "10" when there is no profile or
            // its grade is 0; e.g. a stored grade 7 gives "7".
            if (grade.isNullOrEmpty()) {//当用户没有修改年级或者选择默认年级时。
                grade = if (profileEntity != null && profileEntity!!.grade != 0) {
                    profileEntity?.grade.toString()
                } else {
                    "10"
                }
            }
            //Hiido统计用户信息修改。
            if (profileEntity?.grade != null && profileEntity!!.grade  > 0) {
                // A stored grade above 0 means the profile was saved before; the two flag
                // arguments are then "0","1", otherwise "1","0".
                Logger.info(logTag) {
                    "personInfoFragment save grade > 0  profileEntity=$profileEntity grade=${profileEntity?.grade}"
                }
                // "-1" is sent when no uid is stored.
                var uid = "-1";
                if (!TextUtils.isEmpty(LoginUidStore.getUid())) {
                    uid = LoginUidStore.getUid() ?: "";
                }
                mPersonWellatoUpload.reportSecondaryEvent(uid, "0", "1", grade);
            } else {
                var uid = "-1";
                if (!TextUtils.isEmpty(LoginUidStore.getUid())) {
                    uid = LoginUidStore.getUid() ?: "";
                }
                mPersonWellatoUpload.reportSecondaryEvent(uid, "1", "0", grade);
            }
            if (activity != null) {
                //性别值。
                var gender: Int = 0
                // Male maps to 2 and female to 1, the same values checkGenderRadio reads; with no
                // button checked gender stays 0.
                when (view?.findViewById<RadioGroup>(R.id.mPersonRadioGender)
                    ?.checkedRadioButtonId) {
                    R.id.mPersonMale -> gender = 2
                    R.id.mPersonFemale -> gender = 1
                }
                var gradeValue = 10
                try {
                    // A grade that is not a number, e.g. "abc", becomes 10.
                    gradeValue = grade?.toIntOrNull() ?: 10
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                } finally {
                    // The stored avatar URL is sent even when a new picture is pending; the new
                    // image goes separately as its file path.
                    val avatarUrl: String = profileEntity?.run {
                        avatarUrl
                    } ?: run {
                        ""
                    }
                    var nickName: String = nameEdit?.text.toString()

                    var introduce = view?.findViewById<EditText>(R.id.mEditAboutMe)?.text.toString()
                    val entity = ProfileEntity(avatarUrl, nickName, gradeValue, gender, introduce, pendingPicture?.path ?: "")
                    personViewModel.requestSavePersonData(entity)
                }
                // Compared against the stored gender; e.g. stored 1 with female checked gives
                // false.
                genderChanged = gender != profileEntity?.gender
                // Gender is reported as text: "female" for 1, "male" for 2 and empty otherwise.
                mPersonWellatoUpload.reportFlaggedEvent(if (isFirstComeIn()) "1" else "0", from, avatarChanged, nameChanged, classChanged, genderChanged, grade, when(gender) {
                    1 -> "female"
                    2 -> "male"
                    else -> ""
                });
            }
        }
        classView?.setOnClickListener {
            if (isAdded) {
                if (classDialog == null) {
                    //进入选择年级页面。
                    classDialog = ModifyProfileDialog(
                        requireContext(),
                        this@PersonInfoFragment,
                        profileEntity,
                    )
                }
                // Preselects the current grade string each time the dialog opens.
                classDialog?.setDefaultItem(grade)
                classDialog?.show()
                // Set again on each open. On OK, grade becomes the chosen class's configValue,
                // which is shown here and sent on save. classChanged turns true even if the same
                // grade is picked again.
                classDialog?.setOkClickListener {
                    selectedClass = classDialog?.getChoiceEntityLiveData()?.value?.classEntity
                    //选中年级的baseClassEntity的configValue即年级数据
                    grade = selectedClass?.baseClassEntity?.configValue
                    //替换年级数据
                    classView?.text = grade
                    classDialog?.dismiss()
                    classChanged = true
                }
            }
        }

        // Tapping the background hides the keyboard.
        requireView().findViewById<ConstraintLayout>(R.id.mPersonInfoLin).setOnClickListener {
            if (activity != null) {
                WindowUiUtils.hideKeyboard(activity)
            }
        }

        requireView().findViewById<TextView>(R.id.mSchoolInfoTip).setOnClickListener {
            SchoolInfoHelper.enterSchoolInfoFragment(context);
        }
    }
    private fun showDefaultNameHint() {
        nameEdit?.setHint(R.string.profile_name_edit_default_name_hint);
    }
    private fun showPhotoPicker() {

        // Either row dismisses the sheet before navigating: the mTvPhoto row passes 1 and the
        // mTvAlbum row passes 2 to startCommunityFriendsTakePhoto.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val contentView = View.inflate(context, R.layout.person_photo_select, null)

        bottomSheetDialog.apply {
            setContentView(contentView)
        }

        val takePhoto = contentView.findViewById<TextView>(R.id.mTvPhoto)
        takePhoto.setOnClickListener {
            bottomSheetDialog.dismiss()
            EvneLorManager.navService.startCommunityFriendsTakePhoto(1)
        }

        val pickPhoto = contentView.findViewById<TextView>(R.id.mTvAlbum)
        pickPhoto.setOnClickListener {
            bottomSheetDialog.dismiss()
            EvneLorManager.navService.startCommunityFriendsTakePhoto(2)
        }

        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.show()
    }
    override fun initView() {
        if (needsInit) {
            Logger.info(logTag) { "laseLoginId ${AuthModel.getLastLoginUid()} uid ${AuthModel.getUid()}" }
            nameEdit = rootView?.findViewById(R.id.person_info_name)
            saveView = rootView?.findViewById(R.id.person_info_save)
            classView = rootView?.findViewById(R.id.person_info_class_tv)

            infoView = rootView?.findViewById(R.id.person_info_view)
            deleteIcon = rootView?.findViewById(R.id.person_info_del)

            // The left button calls finish(); it is made visible only for profiles with a saved
            // grade, in the observer below.
            requireView().findViewById<TitleBarView>(R.id.mTitleBar).apply {
                setTitleTextColor(R.color.color_333333)
                setTitleSize(16)
                setTitleStyle(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                setBackground(Color.WHITE)
                setOnLeftClickListener {
                    finish()
                }
            }

            view?.findViewById<EditText>(R.id.mEditAboutMe)?.filters = arrayOf(charFilter, lengthFilter);

            mProfileInfoViewModel?.apply {
                // Observed with the view lifecycle, so it stops with the view. Each emission
                // overwrites profileEntity. For a grade above 0 it shows the back button, class
                // row and info view, and enables save. It also fills avatar, name, grade, gender
                // and about-me.
                getProfileInfo().observe(viewLifecycleOwner, {
                    profileEntity = it
                    if ((it?.grade ?: 0) > 0) {
                        //表示已经保存过资料的。
                        mPersonWellatoUpload.reportFirstInto("0")
                        requireView().findViewById<TitleBarView>(R.id.mTitleBar).setLeftVisible(View.VISIBLE)
                        classView?.visibility = View.VISIBLE
                        saveView?.isEnabled = true
                        infoView?.visibility = View.VISIBLE

                        ImageManager.loadWithPlaceholder(
                            context,
                            view?.findViewById<ImageView>(R.id.mPersonAvatarUrl),
                            it?.avatarUrl,
                            R.drawable.person_admin_pic_drawable,
                            R.drawable.person_admin_pic_drawable
                        )
                        it?.apply {
                            if (TextUtils.isEmpty(this.nickName)) {
                                showDefaultNameHint()
                            } else {
                                // setText runs the name watcher, which compares against the same
                                // nickname and so leaves nameChanged false.
                                nameEdit?.setText(profileEntity?.nickName)
                            }
                            // Grade 0 shows "10", otherwise the stored number; e.g. 9 shows "9".
                            this@PersonInfoFragment.grade = if (this.grade == 0) "10" else profileEntity?.grade.toString()
                            classView?.text = this@PersonInfoFragment.grade
                            checkGenderRadio(this.gender)

                            if (!this.introduce.isNullOrEmpty()) {
                                view?.findViewById<EditText>(R.id.mEditAboutMe)?.setText(this.introduce)
                            }
                        }
                    } else {
                        // First-time path: save is enabled only when a nickname exists, and grade
                        // is left unset so the save click fills in its default.
                        it?.apply {
                            if (TextUtils.isEmpty(this.nickName)) {
                                showDefaultNameHint()
                                saveView?.isEnabled = false
                            } else {
                                nameEdit?.setText(profileEntity?.nickName)
                                saveView?.isEnabled = true
                            }
                            checkGenderRadio(this.gender)

                            if (!this.introduce.isNullOrEmpty()) {
                                view?.findViewById<EditText>(R.id.mEditAboutMe)?.setText(this.introduce)
                            }
                        } ?: run {
                            showDefaultNameHint()
                        }

                        mPersonWellatoUpload.reportFirstInto("1");
                        // 如果从默认进来的，拿第三方头像。
                        val headUrl = activity!!.let {
                            val loginViewModel: LoginViewModel =
                                ViewModelProviders.of(it).get(LoginViewModel::class.java)
                            loginViewModel.loginResult.value?.account?.headUrl
                        } ?: ""
                        profileEntity?.avatarUrl = headUrl
                        ImageManager.loadWithPlaceholder(
                            context,
                            view?.findViewById<ImageView>(R.id.mPersonAvatarUrl),
                            headUrl,
                            R.drawable.person_admin_pic_drawable,
                            R.drawable.person_admin_pic_drawable
                        )
                    }
                })
            }
            initListener()
            needsInit = false
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing bundle or key leaves from as "".
        from = bundle?.getString(PersonInfoFragment.from) ?: "";
    }

    private fun checkGenderRadio(gender: Int) {
        // 2 checks the male button and 1 the female button. Any other value, including 0, checks
        // neither.
        if (gender == 2) {
            view?.findViewById<RadioButton>(R.id.mPersonMale)?.isChecked = true
        } else if (gender == 1) {
            view?.findViewById<RadioButton>(R.id.mPersonFemale)?.isChecked = true
        }
    }

    @MessageBinding
    fun handlePicture(pic: SubmitImageInfo) {
        Logger.info(logTag) {
            "image info path=" + pic.path + " width=" + pic.width + "  height=" + pic.height
        }
        // Marks the avatar as changed and keeps the picture for the next save.
        avatarChanged = true
        pendingPicture = pic
        // The load waits for the resumed state, so a picture delivered while the fragment is in
        // the background is shown once it resumes.
        lifecycleScope.launchWhenResumed {
            ImageManager.loadWithPlaceholder(
                context,
                view?.findViewById<ImageView>(R.id.mPersonAvatarUrl),
                pic.path,
                R.drawable.person_admin_pic_drawable,
                R.drawable.person_admin_pic_drawable
            )
        }
    }
}
