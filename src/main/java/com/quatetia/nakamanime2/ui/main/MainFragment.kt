/*
 * Drives the main list screen. It binds a fragment-scoped MainViewModel to the layout and reacts
 * to its LiveData events, while the activity-scoped HostViewModel and SharedViewModel supply the
 * data link and receive the loaded codes. Loading starts when the host signals an update, or when
 * the user swipes to refresh, which asks the host for the link again. Once servers are loaded, the
 * link may be encrypted with a password-derived AES key and written to a private file; once data
 * is loaded, the version is checked and a dialog may be shown. Each event LiveData is set back to
 * null after it is handled, so it fires once.
 */
package com.quatetia.nakamanime2.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.HostViewModel
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.models.AnimeInnerData
import app.ui.shared.SharedViewModel
import dialogs.MessageDialog
import logging.ErrorLogger
import ui.ViewVisibility
import app.binding.MainListBinding
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import java.security.SecureRandom
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class MainFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same isBeingTested
     * flag and the same launched codes.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels {
        SavedStateViewModelFactory(activity?.application, requireActivity())
    }

    /**
     * Also scoped to the activity, and its factory is given the DAO of the app database, so the
     * activity must be attached when this property is first read.
     */
    private val hostViewModel: HostViewModel by activityViewModels {
        HostViewModel.MainViewModelFactory(
            AppDatabase.getDatabase(requireNotNull(activity).application).dao()
        )
    }

    /**
     * Set in onCreateView from the activity and read in onViewCreated; if the activity was null
     * there, reading it throws because the lateinit is still unset.
     */
    private lateinit var menuHost: FragmentActivity
    /**
     * Exists only between onCreateView and onDestroyView, and every !! use below relies on that
     * window.
     */
    private var binding: MainListBinding? = null
    /**
     * Created once and reused when the view is recreated, since each addMenuProvider call is tied
     * to the new view lifecycle.
     */
    private var menuProvider: MenuProvider? = null
    var searchMenuItem: MenuItem? = null
    private var swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null
    private var bottomNavigation: BottomNavigationView? = null

    /**
     * Holds the last dialog shown by checkVersionDialog, so a new dialog can replace it and
     * onPause can close it.
     */
    private var currentDialog: MessageDialog? = null
    /**
     * Scoped to this fragment, unlike the two models above.
     */
    private val dataViewModel: MainViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, null, false)

        bottomNavigation = activity?.findViewById(R.id.bottomNavigationView)

        // Cached so the refresh and failure handlers and onDestroyView can reach it without going
        // through binding.
        swipeRefresh = binding!!.swipeRefresh

        view?.let{ v ->
            val navController = v.findNavController()
            if(navController.currentDestination?.id != R.id.mainFragment)
                navController.popBackStack(R.id.mainFragment, false)
        }

        binding!!.setViewModel(dataViewModel)

        // Inicialzando el adapter con el listener
        val mainAdapter = MainAdapter(
            MainAdapter.MainAnimeClickHandler { dataViewModel.navigateToAnime.value = it }
        )

        // A click sets navigateToAnime, and the observer below does the navigation. Any scroll
        // state change collapses the search view, but only while the query is empty, so a typed
        // search stays open.
        binding!!.list.let{
            it.adapter = mainAdapter
            it.addOnScrollListener(object: RecyclerView.OnScrollListener()
            {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if(dataViewModel.searchQuery.value.isNullOrEmpty())
                        if (searchMenuItem?.isActionViewExpanded == true)
                            searchMenuItem?.collapseActionView()
                }
            })
        }

        // Needed so LiveData expressions in the layout follow the view lifecycle.
        binding!!.lifecycleOwner = viewLifecycleOwner

// HostViewModel (Actualización automática de los datos)
        hostViewModel.shouldUpdateData.observe(viewLifecycleOwner, {
            // On true, loads with the host link, or with an empty string when the link is null,
            // then clears the host's updateData.
            if(it == true){
                dataViewModel.loadData(hostViewModel.mainDataLink.value ?: "")
                hostViewModel.updateData.value = null
            }
        })

// MainViewModel (Se está a la espera de los servidores)
        dataViewModel.serversLoaded.observe(viewLifecycleOwner,{
            if(it == true){
                // The link is stored only when the host has no stored data or the version asks for
                // an update, and only when the link is non-empty.
                if(hostViewModel.dataStored.value == false || dataViewModel.dataVersion.value?.updateData == true)
                {
                    if(hostViewModel.mainDataLink.value?.isNotEmpty() == true){
                        val context = context
                        val link = hostViewModel.mainDataLink.value!!
                        if (context != null) {
                            val bytes = link.toByteArray()
                            val password = context.getString(R.string.app_name) +
                                    context.getString(R.string.mainDataMapKey)
                            // Cifra el enlace con una clave derivada (PBKDF2) y guarda salt, iv y datos cifrados
                            val map: HashMap<String, ByteArray>? = try {
                                // The salt is 256 random bytes. PBKDF2 with HMAC-SHA1 runs 1324
                                // iterations over the password and salt to give a 256-bit key,
                                // that is 32 bytes, so AES runs with a 256-bit key.
                                val random = SecureRandom()
                                val salt = ByteArray(256)
                                random.nextBytes(salt)
                                val keySpec = PBEKeySpec(password.toCharArray(), salt, 1324, 256)
                                val keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                                    .generateSecret(keySpec).encoded
                                val secretKeySpec = SecretKeySpec(keyBytes, "AES")
                                val ivRandom = SecureRandom()
                                // A fresh 16-byte IV, the AES block size, is used for CBC.
                                val iv = ByteArray(16)
                                ivRandom.nextBytes(iv)
                                val ivSpec = IvParameterSpec(iv)
                                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
                                // PKCS7 padding always adds 1 to 16 bytes, so a 30-byte link gives
                                // 32 bytes of output and a 32-byte link gives 48.
                                val encrypted = cipher.doFinal(bytes)
                                // Salt, IV and ciphertext are all kept, because decrypting needs
                                // the same password together with this salt and IV.
                                HashMap<String, ByteArray>().apply {
                                    put("salt", salt)
                                    put("iv", iv)
                                    put("encrypted", encrypted)
                                }
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                                null
                            }
                            // If encryption threw, map is null and a null object is written.
                            // MODE_PRIVATE replaces any earlier contents of map.dat.
                            try {
                                val fileStream: FileOutputStream = context.openFileOutput("map.dat", Context.MODE_PRIVATE)
                                fileStream.use {
                                    val objectStream = ObjectOutputStream(fileStream)
                                    objectStream.writeObject(map)
                                    objectStream.close()
                                }
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                            }
                        }
                    }
                }

                // False whenever dataVersion is null; the navigation observer below reads this
                // flag.
                sharedViewModel.isBeingTested.value = dataViewModel.dataVersion.value?.isBeingTested == true

                // Reset
                dataViewModel.serversLoadedState.value = null
            }
        })

        // Inicializando el swipeRefresh
        swipeRefresh?.apply {
            setColorSchemeResources(R.color.bottomsheet_background_test_1)
            setOnRefreshListener {
                // Reads the link again; the list reloads when it arrives and its version is checked then
                hostViewModel.loadMainDataLink()
            }
        }

// MainViewModel (Data is not available)
        dataViewModel.loadFailed.observe(viewLifecycleOwner,{
            // Any failure stops the spinner, shows the retry message and clears loadFailedState.
            if(it == true){
                // Hide the progress (swipe refresh)
                swipeRefresh?.isRefreshing = false
                ViewVisibility.showMessage(binding!!.swipeRefresh, "Error en la carga, desliza para recargar...")
                dataViewModel.loadFailedState.value = null
            }
        })

// MainViewModel (Datos cargados)
        dataViewModel.dataLoaded.observe(viewLifecycleOwner, { hasBeenSet ->
            if(hasBeenSet != null)
            {
                // Hide the progress (swipe refresh)
                swipeRefresh?.isRefreshing = false
                // Only a true result checks the version and passes the four code values to
                // SharedViewModel. A false result still stops the spinner and copies loadedList
                // into displayedList.
                if(hasBeenSet){
                    checkVersionDialog()
                    sharedViewModel.launchSelectableServers(dataViewModel.selectableServersCode.value)
                    sharedViewModel.launchServersCode(dataViewModel.serversCode.value)
                    sharedViewModel.launchDownloadsCode(dataViewModel.downloadsCode.value)
                    sharedViewModel.launchMoviesCode(dataViewModel.moviesCode.value)
                }
                dataViewModel.run {
                    // Clearing to null stops LiveData from replaying the same result to the
                    // observer when the view is recreated.
                    dataLoaded.value = null
                    displayedList.value = loadedList.value
                }
            }
        })

// MainViewModel (Mover a Anime Fragment)
        dataViewModel.navigateToAnime.observe(viewLifecycleOwner, { anime ->
            if(anime != null)
            {
                view?.let{ v ->
                    val navController = v.findNavController()
                    // If another destination is on top, pop back to this fragment first so the
                    // action starts from mainFragment.
                    if(navController.currentDestination?.id != R.id.mainFragment)
                        navController.popBackStack(R.id.mainFragment, false)
                    // In test mode the anime screen opens directly with name, pic and link;
                    // otherwise the detail screen gets the whole entry.
                    if(sharedViewModel.isBeingTested.value == true) {
                        navController.navigate(ToAnimeAction(anime.name, AnimeInnerData(anime.name, anime.pic, anime.link)))
                    }
                    else {
                        navController.navigate(ToDetailAction(anime, anime.name))
                    }
                }
                // Cleared so the same entry isn't navigated to again when the observer
                // re-attaches.
                dataViewModel.navigateToAnime.value = null
            }
        })

// MainViewModel (Mostrar u ocultar el bottomNavigationView)
        dataViewModel.showNavigation.observe(viewLifecycleOwner, {
            if (it != null) {
                // The search item and the bottom bar are shown or hidden together. The bar is
                // looked up again if it wasn't found in onCreateView.
                searchMenuItem?.isVisible = it

                if(bottomNavigation == null)
                    bottomNavigation = activity?.findViewById(R.id.bottomNavigationView)

                bottomNavigation?.visibility = if(it) View.VISIBLE else View.GONE
            }
        })

        activity?.let { menuHost = it }

        // Comprueba la versión de la data
        checkVersionDialog()

        return binding!!.root
    }

    /**
     * Drops view references because the fragment outlives its view.
     */
    override fun onDestroyView() {
        // some clean up
        bottomNavigation = null
        swipeRefresh = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Closes any version dialog so it isn't left showing while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        currentDialog?.let {
            if(it.isShowing)
                it.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
// IMPLEMENTANDO DE LA NUEVA FORMA DE LA MENU PROVIDER
        val menuHost: androidx.core.view.MenuHost = menuHost

        // Add menu items without using the Fragment Menu APIs
        // Note how we can tie the MenuProvider to the viewLifecycleOwner
        val provider = menuProvider ?: MenuProvider(this).also { menuProvider = it }
        // Passing viewLifecycleOwner removes the provider when the view is destroyed, so reusing
        // the same provider doesn't stack duplicates.
        menuHost.addMenuProvider(provider, viewLifecycleOwner)
    }

    /**
     * Does nothing until dataVersion has a value; it is called from onCreateView and after each
     * successful load. Unavailable data shows a dialog that finishes the activity with a fade when
     * closed. Maintenance shows a dialog that only closes. Both cases call cancelLoading, and
     * otherwise any open dialog is dismissed.
     */
    fun checkVersionDialog()
    {
        val data = dataViewModel.dataVersion.value ?: return

        if(!data.availability)
        {
            // The previous dialog is dismissed before currentDialog is replaced, or it would stay
            // on screen with no reference left to close it.
            currentDialog?.let { if(it.isShowing) it.dismiss() }

            MessageDialog(requireContext()).apply {
                title("No Disponible")
                message(data.not_available_message ?: "")
                val drawableId: Int? = R.drawable.ic_dead
                if(drawableId == null)
                    this.binding.imageIcon.visibility = View.GONE
                else
                    this.binding.imageIcon.setImageResource(drawableId)
                // Dismissing the dialog and pressing the button both finish the owning activity,
                // if the dialog has one, with the fade animation.
                onDismiss { dialog ->
                    dialog.ownerActivity?.let{ activity ->
                        activity.finish()
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                    dialog.dismiss()
                }
                button(getString(R.string.ok_button), object : MessageDialog.ClickListener
                {
                    override fun onClick(dialog: MessageDialog) {
                        dialog.ownerActivity?.let{ activity ->
                            activity.finish()
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                        dialog.dismiss()
                    }
                })
                // Not cancelable, so back presses and outside touches don't close the dialog; only
                // the button does.
                setCancelable(false)
            }.also {
                currentDialog = it
                it.show()
            }
            // Stops any ongoing load in MainViewModel.
            dataViewModel.cancelLoading()
        }
        else if(data.maintenance)
        {
            currentDialog?.let { if(it.isShowing) it.dismiss() }

            MessageDialog(requireContext()).apply {
                title("Bajo Mantenimiento")
                message(data.maintenance_message ?: "")
                val drawableId: Int? = R.drawable.maintenance
                if(drawableId == null)
                    this.binding.imageIcon.visibility = View.GONE
                else
                    this.binding.imageIcon.setImageResource(drawableId)
                // Here closing only dismisses, so the activity stays open behind the maintenance
                // message.
                onDismiss { dialog ->
                    dialog.dismiss()
                }
                button(getString(R.string.ok_button), object : MessageDialog.ClickListener
                {
                    override fun onClick(dialog: MessageDialog) {
                        dialog.dismiss()
                    }
                })
                setCancelable(false)
            }.also {
                currentDialog = it
                it.show()
            }
            dataViewModel.cancelLoading()
        }
        else currentDialog?.let { if(it.isShowing) it.dismiss() }
    }
}
