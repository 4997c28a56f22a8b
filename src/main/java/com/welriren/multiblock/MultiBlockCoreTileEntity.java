/*
 * Keeps a captured machine inside a core tile as detached tile objects. They are laid out in a
 * parts box, with up to one interface port per side. A wrench click on an empty core runs a
 * breadth-first search over adjacent construct tiles. It saves them into a machine tag, removes
 * them from the world and rebuilds them through readMachine. writeMachine and readMachine carry
 * the same layout through saves, packets and item stacks. The detail map keeps each part's source
 * tag so later writes keep the same base fields. connect and disconnect tie or untie the 26
 * surrounding casings.
 */
package com.welriren.multiblock;

import com.welriren.multiblock.construct.tileentity.ConstructBaseTileEntity;
import com.welriren.multiblock.construct.tileentity.ConstructInterfaceTileEntity;
import com.welriren.utils.RectangularSolid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Holds a captured machine: its parts in a box of xSize * ySize * zSize and its interface ports,
 * one per side. Connected when the 26 blocks around it are casings tied to it.
 */
public class MultiBlockCoreTileEntity extends TileEntity {

	/** The most construct blocks one capture takes. */
	private static final int MAX_CAPTURE = 64;

	/**
	 * connected is set by connect and cleared by disconnect; renderDetail is toggled by a plain
	 * right click.
	 */
	public boolean connected, renderDetail;
	/**
	 * readMachine clamps each size to at least 1.
	 */
	public int xSize = 1, ySize = 1, zSize = 1;
	/**
	 * Indexed [x][y][z] relative to the box's lowest corner; empty cells are null.
	 */
	public ConstructBaseTileEntity[][][] parts = new ConstructBaseTileEntity[1][1][1];
	/**
	 * Indexed by ForgeDirection ordinal; a port must touch the core on that face.
	 */
	private ConstructInterfaceTileEntity[] ports = new ConstructInterfaceTileEntity[6];
	/**
	 * Saved as a six-bit mask in the powered tag.
	 */
	private boolean[] sidePowered = new boolean[6];
	/** The tag each part and port was restored from. */
	private Map<TileEntity, NBTTagCompound> detail = new HashMap<TileEntity, NBTTagCompound>();

	/**
	 * Needs all 26 neighbours to be casings. It fails if any casing is already tied to another
	 * connected core, and in that case none of them are changed.
	 */
	public boolean connect() {
		List<MultiBlockCasingTileEntity> casings = getCasings();
		if(casings.size() < 26) {
			return false;
		}
		for(MultiBlockCasingTileEntity casing : casings) {
			// getCoreTie returns null for a disconnected core, so casings left tied to one can
			// still be claimed.
			if(casing.getCoreTie() != null && casing.getCoreTie() != this) {
				return false;
			}
		}
		// All casings are checked before any is tied, so a failed attempt leaves the ties as they
		// were.
		for(MultiBlockCasingTileEntity casing : casings) {
			casing.setCoreTie(this);
		}
		connected = true;
		sync();
		return true;
	}

	public void disconnect() {
		// Only casings tied to this core are cleared; ties to other cores are left alone.
		for(MultiBlockCasingTileEntity casing : getCasings()) {
			if(casing.getCoreTie() == this) {
				casing.setCoreTie(null);
			}
		}
		connected = false;
		sync();
	}

	/** The casing tiles among the 26 blocks around the core. */
	private List<MultiBlockCasingTileEntity> getCasings() {
		List<MultiBlockCasingTileEntity> list = new ArrayList<MultiBlockCasingTileEntity>();
		// All 27 positions are visited, the core's own included, but it is not a casing and so is
		// not counted.
		for(int i = -1; i < 2; i++) {
			for(int j = -1; j < 2; j++) {
				for(int k = -1; k < 2; k++) {
					TileEntity tile = field_145850_b.func_147438_o(field_145851_c + i, field_145848_d + j, field_145849_e + k);
					if(tile instanceof MultiBlockCasingTileEntity) {
						list.add((MultiBlockCasingTileEntity) tile);
					}
				}
			}
		}
		return list;
	}

	public void changeSidePowered(int side, boolean powered) {
		// Only records the flag; it is shown in the status message and saved as a bitmask.
		sidePowered[side] = powered;
	}

	public ConstructInterfaceTileEntity getInterfaceConnection(int side) {
		return ports[side];
	}

	public boolean onRightClicked(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		if(!world.field_72995_K) {
			// Toggled on the server only; sync then sends the new value to clients.
			renderDetail = !renderDetail;
			sync();
		}
		return true;
	}

	public boolean onShiftRightClicked(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		if(!world.field_72995_K) {
			String portSides = "", poweredSides = "";
			for(int s = 0; s < 6; s++) {
				if(ports[s] != null) {
					portSides += " " + ForgeDirection.getOrientation(s) + "(grade " + ports[s].grade + ")";
				}
				if(sidePowered[s]) {
					poweredSides += " " + ForgeDirection.getOrientation(s);
				}
			}
			// The message reads, for example, "Connected, size 2x1x3, parts 4, ports: NORTH(grade
			// 1), powered: none".
			player.func_145747_a(new ChatComponentText((connected ? "Connected" : "Not connected") + ", size " + xSize + "x" + ySize + "x" + zSize + ", parts " + countParts() + ", ports:" + (portSides.isEmpty() ? " none" : portSides) + ", powered:" + (poweredSides.isEmpty() ? " none" : poweredSides)));
		}
		return true;
	}

	/**
	 * An empty, unconnected core takes in the construct blocks joined to it face to face.
	 */
	public boolean onRightClickedByWrench(World world, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// A connected core, or one that already holds parts or ports, refuses the capture.
		if(connected || countParts() > 0 || hasPorts()) {
			return false;
		}
		// The client reports success without capturing; the server does the work.
		if(world.field_72995_K) {
			return true;
		}

		// Breadth-first search from the core over construct tiles.
		List<ConstructBaseTileEntity> found = new ArrayList<ConstructBaseTileEntity>();
		// Positions are wrapped as Integer lists because they have value equality in a HashSet,
		// which int arrays lack.
		Set<List<Integer>> seen = new HashSet<List<Integer>>();
		LinkedList<int[]> open = new LinkedList<int[]>();
		seen.add(Arrays.asList(field_145851_c, field_145848_d, field_145849_e));
		open.add(new int[] { field_145851_c, field_145848_d, field_145849_e });
		// The count is checked here and again per neighbour, so the search stops at exactly 64
		// tiles even partway through a block's faces.
		while(!open.isEmpty() && found.size() < MAX_CAPTURE) {
			int[] p = open.poll();
			for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
				int x = p[0] + dir.offsetX, y = p[1] + dir.offsetY, z = p[2] + dir.offsetZ;
				// seen.add runs before the tile test, so non-construct positions are marked too
				// and never looked at again; the search spreads only through construct tiles.
				if(found.size() < MAX_CAPTURE && seen.add(Arrays.asList(x, y, z)) && world.func_147438_o(x, y, z) instanceof ConstructBaseTileEntity) {
					found.add((ConstructBaseTileEntity) world.func_147438_o(x, y, z));
					open.add(new int[] { x, y, z });
				}
			}
		}
		// Nothing joined to the core means nothing to capture.
		if(found.isEmpty()) {
			return false;
		}

		// Interfaces touching the core become ports; the box is spanned by the other parts.
		int[] portSide = new int[found.size()];
		// Starts at the core, but the first non-port part resets it; if only ports are found, the
		// box stays a 1x1x1 box at the core.
		int minX = field_145851_c, minY = field_145848_d, minZ = field_145849_e, maxX = minX, maxY = minY, maxZ = minZ;
		boolean first = true;
		for(int n = 0; n < found.size(); n++) {
			ConstructBaseTileEntity tile = found.get(n);
			portSide[n] = -1;
			if(tile instanceof ConstructInterfaceTileEntity) {
				for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
					// Only an interface directly on a face of the core becomes a port; any other
					// interface is treated as an ordinary part.
					if(tile.field_145851_c == field_145851_c + dir.offsetX && tile.field_145848_d == field_145848_d + dir.offsetY && tile.field_145849_e == field_145849_e + dir.offsetZ) {
						portSide[n] = dir.ordinal();
					}
				}
			}
			if(portSide[n] == -1) {
				if(first) {
					minX = maxX = tile.field_145851_c;
					minY = maxY = tile.field_145848_d;
					minZ = maxZ = tile.field_145849_e;
					first = false;
				}
				minX = Math.min(minX, tile.field_145851_c);
				minY = Math.min(minY, tile.field_145848_d);
				minZ = Math.min(minZ, tile.field_145849_e);
				maxX = Math.max(maxX, tile.field_145851_c);
				maxY = Math.max(maxY, tile.field_145848_d);
				maxZ = Math.max(maxZ, tile.field_145849_e);
			}
		}
		// Sizes count blocks inclusively: parts with x from 10 to 12 give sizeX 12 - 10 + 1 = 3.
		RectangularSolid solid = new RectangularSolid(minX, minY, minZ, maxX - minX + 1, maxY - minY + 1, maxZ - minZ + 1);

		NBTTagCompound machine = new NBTTagCompound();
		machine.func_74768_a("xSize", solid.sizeX);
		machine.func_74768_a("ySize", solid.sizeY);
		machine.func_74768_a("zSize", solid.sizeZ);
		NBTTagList blockList = new NBTTagList();
		NBTTagList interfaceList = new NBTTagList();
		for(int n = 0; n < found.size(); n++) {
			NBTTagCompound tag = new NBTTagCompound();
			// readMachine later takes each tag's x, y and z as indices into parts, so these tags
			// are expected to hold positions relative to the box.
			found.get(n).writeDetailToNBTForItemStack(tag, solid);
			if(portSide[n] == -1) {
				blockList.func_74742_a(tag);
			} else {
				tag.func_74768_a("side", portSide[n]);
				interfaceList.func_74742_a(tag);
			}
		}
		machine.func_74782_a("blockList", blockList);
		machine.func_74782_a("interface", interfaceList);

		// The tile goes first so the block leaves without dropping its contents.
		for(ConstructBaseTileEntity tile : found) {
			// Coordinates are read before the tile is removed.
			int x = tile.field_145851_c, y = tile.field_145848_d, z = tile.field_145849_e;
			world.func_147475_p(x, y, z);
			world.func_147468_f(x, y, z);
		}

		// The parts are rebuilt from the tags, so the core holds new tile objects, not the ones
		// just removed.
		readMachine(machine);
		sync();
		return true;
	}

	/**
	 * Counts only non-null cells.
	 */
	private int countParts() {
		int count = 0;
		for(ConstructBaseTileEntity[][] plane : parts) {
			for(ConstructBaseTileEntity[] row : plane) {
				for(ConstructBaseTileEntity part : row) {
					if(part != null) {
						count++;
					}
				}
			}
		}
		return count;
	}

	private boolean hasPorts() {
		for(ConstructInterfaceTileEntity port : ports) {
			if(port != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Parts and ports keep the core's world and coordinates, so their tag is their first detail
	 * tag (name, meta) with their current save and their place in the box.
	 */
	private NBTTagCompound writePart(TileEntity part, int i, int j, int k) {
		// The stored tag is copied so it is not changed, and the part's current save is written
		// over the copy; every part was stored in detail by place.
		NBTTagCompound tag = (NBTTagCompound) detail.get(part).func_74737_b();
		part.func_145841_b(tag);
		// These overwrite the core coordinates written by the part's own save; ports pass 0, 0, 0
		// and are placed by their side instead.
		tag.func_74768_a("x", i);
		tag.func_74768_a("y", j);
		tag.func_74768_a("z", k);
		return tag;
	}

	private void writeMachine(NBTTagCompound machine) {
		machine.func_74768_a("xSize", xSize);
		machine.func_74768_a("ySize", ySize);
		machine.func_74768_a("zSize", zSize);
		NBTTagList blockList = new NBTTagList();
		for(int i = 0; i < xSize; i++) {
			for(int j = 0; j < ySize; j++) {
				for(int k = 0; k < zSize; k++) {
					if(parts[i][j][k] != null) {
						blockList.func_74742_a(writePart(parts[i][j][k], i, j, k));
					}
				}
			}
		}
		machine.func_74782_a("blockList", blockList);
		NBTTagList interfaceList = new NBTTagList();
		for(int side = 0; side < 6; side++) {
			if(ports[side] != null) {
				NBTTagCompound tag = writePart(ports[side], 0, 0, 0);
				tag.func_74768_a("side", side);
				interfaceList.func_74742_a(tag);
			}
		}
		machine.func_74782_a("interface", interfaceList);
	}

	private void readMachine(NBTTagCompound machine) {
		// A missing or zero size reads as 1, so an empty tag gives a 1x1x1 box.
		xSize = Math.max(1, machine.func_74762_e("xSize"));
		ySize = Math.max(1, machine.func_74762_e("ySize"));
		zSize = Math.max(1, machine.func_74762_e("zSize"));
		parts = new ConstructBaseTileEntity[xSize][ySize][zSize];
		// Cleared so that parts from an earlier read no longer receive the world in func_145834_a.
		detail.clear();
		NBTTagList blockList = machine.func_150295_c("blockList", 10);
		for(int n = 0; n < blockList.func_74745_c(); n++) {
			NBTTagCompound tag = blockList.func_150305_b(n);
			// Tiles are built from their tags; an entry with coordinates outside the box is
			// skipped.
			TileEntity tile = TileEntity.func_145827_c(tag);
			if(tile instanceof ConstructBaseTileEntity) {
				int i = tile.field_145851_c, j = tile.field_145848_d, k = tile.field_145849_e;
				if(i >= 0 && i < xSize && j >= 0 && j < ySize && k >= 0 && k < zSize) {
					parts[i][j][k] = (ConstructBaseTileEntity) place(tile, tag);
				}
			}
		}
		// Ports are rebuilt from scratch, so a side missing from the list ends up with no port.
		ports = new ConstructInterfaceTileEntity[6];
		NBTTagList interfaceList = machine.func_150295_c("interface", 10);
		for(int n = 0; n < interfaceList.func_74745_c(); n++) {
			NBTTagCompound tag = interfaceList.func_150305_b(n);
			TileEntity tile = TileEntity.func_145827_c(tag);
			// A tag without side reads as 0; later entries for the same side replace earlier ones.
			int side = tag.func_74762_e("side");
			if(tile instanceof ConstructInterfaceTileEntity && side >= 0 && side < 6) {
				ports[side] = (ConstructInterfaceTileEntity) place(tile, tag);
			}
		}
	}

	private TileEntity place(TileEntity tile, NBTTagCompound tag) {
		detail.put(tile, tag);
		// Each part takes the core's world and coordinates, since it no longer has a place of its
		// own.
		tile.func_145834_a(field_145850_b);
		tile.field_145851_c = field_145851_c;
		tile.field_145848_d = field_145848_d;
		tile.field_145849_e = field_145849_e;
		return tile;
	}

	@Override
	public void func_145834_a(World world) {
		// The world is passed on to every restored part so they all stay in the core's world.
		super.func_145834_a(world);
		for(TileEntity part : detail.keySet()) {
			part.func_145834_a(world);
		}
	}

	/** Writes the machine into the stack; an empty core gives a plain item. */
	public void writeToNBTForItemDrop(ItemStack stack) {
		// An empty core writes no tag, so its stack stays plain.
		if(countParts() > 0 || hasPorts()) {
			NBTTagCompound tag = new NBTTagCompound();
			writeMachine(tag);
			stack.func_77982_d(tag);
		}
	}

	public void readFromItemStack(ItemStack stack) {
		readMachine(stack.func_77978_p());
		sync();
	}

	private void sync() {
		func_70296_d();
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		writeMachine(tag);
		// The machine and the flags share one tag, so the same method serves both saving and the
		// packet.
		tag.func_74757_a("connected", connected);
		tag.func_74757_a("renderDetail", renderDetail);
		int powered = 0;
		for(int side = 0; side < 6; side++) {
			// Side ordinal n sets bit n: with sides 0 and 1 powered, the mask is 3.
			powered |= sidePowered[side] ? 1 << side : 0;
		}
		tag.func_74768_a("powered", powered);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		readMachine(tag);
		connected = tag.func_74767_n("connected");
		renderDetail = tag.func_74767_n("renderDetail");
		int powered = tag.func_74762_e("powered");
		for(int side = 0; side < 6; side++) {
			sidePowered[side] = (powered & 1 << side) != 0;
		}
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		// The whole save goes into the packet, so clients rebuild the parts through readMachine.
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		func_145839_a(pkt.func_148857_g());
	}

}
